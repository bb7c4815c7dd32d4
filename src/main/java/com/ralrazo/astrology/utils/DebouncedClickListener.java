/*
 * Times clicks with SystemClock.elapsedRealtime, which never goes backwards and keeps counting
 * while the device sleeps.
 */
package com.ralrazo.astrology.utils;

import android.os.SystemClock;
import android.view.View;

// Ignores clicks that arrive within the interval after the last accepted one.
public final class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final CallbackLambda action;
    public final int intervalMillis;

    public DebouncedClickListener(CallbackLambda action, int intervalMillis) {
        this.action = action;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void onClick(View view) {
        // lastClickTime starts at 0, so the first click passes unless the device booted less than
        // intervalMillis ago. With an interval of 500, a click at 1000 runs, a click at 1300 is
        // dropped without moving lastClickTime, and a click at 1500 runs.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();
        action.invoke(view);
    }
}
