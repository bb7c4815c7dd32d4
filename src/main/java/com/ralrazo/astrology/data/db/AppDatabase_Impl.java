package com.ralrazo.astrology.data.db;

import com.payu.gpay.intent.a_2;

import java.util.HashMap;

public final class AppDatabase_Impl extends AppDatabase {
    @Override
    public final a_2 a() {
        HashMap map = new HashMap(0);
        HashMap hashMap = new HashMap(0);
        // Both maps are created empty with capacity 0; only the first is passed on, together with
        // the single table name "news".
        return new a_2(this, map, new String[]{"news"});
    }
}
