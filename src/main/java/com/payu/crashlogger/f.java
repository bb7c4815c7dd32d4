package com.payu.crashlogger;

/**
 * The app's debug-log call that the release build merged under this name: R8 stripped its
 * arguments, so o() has nothing left to log.
 */
public final class f {
    private f() {
    }

    /**
     * The body is empty, so a call has no effect however often it is made.
     */
    public static void o() {
    }
}
