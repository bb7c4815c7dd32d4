package com.ralrazo.astrology.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

public final class AppDatabase_Impl extends AppDatabase {
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap map = new HashMap(0);
        HashMap hashMap = new HashMap(0);
        // Both maps are created empty with capacity 0: no shadow tables and no views over the
        // single table "news".
        return new InvalidationTracker(this, map, hashMap, "news");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        throw new UnsupportedOperationException("AppDatabase has no schema");
    }

    @Override
    public final void clearAllTables() {
    }
}
