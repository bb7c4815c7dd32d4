package com.ralrazo.astrology.data.db

import com.payu.gpay.intent.a_2
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class AppDatabase {
    /**
     * searchQueryListener is called from the base constructor, before subclass properties are
     * initialised, so implementations must not depend on them.
     */
    init {
        searchQueryListener()
        // Instances below are created and discarded
        LinkedHashMap<Any, Any>()
        ReentrantReadWriteLock()
        ThreadLocal<Any>()
        Collections.synchronizedMap(LinkedHashMap<Any, Any>())
        LinkedHashMap<Any, Any>()
    }

    abstract fun searchQueryListener(): a_2
}
