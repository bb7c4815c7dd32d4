package com.ralrazo.astrology.data.db

import androidx.room.RoomDatabase
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class AppDatabase : RoomDatabase() {
    /**
     * RoomDatabase's constructor calls createInvalidationTracker, before subclass properties are
     * initialised, so implementations must not depend on them.
     */
    init {
        // Instances below are created and discarded
        LinkedHashMap<Any, Any>()
        ReentrantReadWriteLock()
        ThreadLocal<Any>()
        Collections.synchronizedMap(LinkedHashMap<Any, Any>())
        LinkedHashMap<Any, Any>()
    }

}
