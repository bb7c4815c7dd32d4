/*
 * Static helpers, each wrapping one platform call: SQLite open parameters set to create the
 * database if missing, a delegate-last class loader over a dex path, and turning the screen on for
 * an OrderRequestActivity; two methods do nothing.
 */
package com.ralrazo.astrology.ui.activities.orderRequest;

import android.database.sqlite.SQLiteDatabase;

import dalvik.system.DelegateLastClassLoader;

public abstract class OrderRequestUtils {
    public static SQLiteDatabase.OpenParams.Builder openParamsBuilder() {
        return new SQLiteDatabase.OpenParams.Builder();
    }

    /**
     * The constructor takes the dex path first and the parent second, the reverse of this method's
     * parameters.
     */
    public static DelegateLastClassLoader delegateClassLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void firstNoOp() {
        return;
    }

    public static void configureBuilder(SQLiteDatabase.OpenParams.Builder builder) {
        builder.setOpenFlags(SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    public static void enableTurnScreenOn(OrderRequestActivity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void secondNoOp() {
        return;
    }
}
