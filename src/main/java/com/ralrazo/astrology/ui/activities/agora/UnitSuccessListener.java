package com.ralrazo.astrology.ui.activities.agora;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;

/**
 * Success listener whose result is ignored; {@link #kind} tells which call site created it.
 */
public final class UnitSuccessListener implements OnSuccessListener {
    public final int kind;

    /**
     * kind only tags the call site; onSuccess does the same thing for every value.
     */
    public UnitSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every kind falls into the same branch, and the result object is never read.
        switch (kind) {
            case 0:
            case 1:
            default:
                Unit u = Unit.INSTANCE;
                break;
        }
    }
}
