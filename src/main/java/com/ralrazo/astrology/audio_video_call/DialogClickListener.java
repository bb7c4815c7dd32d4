package com.ralrazo.astrology.audio_video_call;

import android.content.DialogInterface;

import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;

import kotlin.Unit;

/**
 * Dialog button listener built with an int that only selects a branch of onClick. Every branch
 * only reads a constant or Unit.INSTANCE and returns, so a click changes no state here.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int unused;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.unused) {
            case 0:
                break;
            case 1:
                int stable = HomeActivityNew.INIT_VALUE;
                break;
            default:
                Unit unit = Unit.INSTANCE;
                return;
        }
    }

    /**
     * Any int is accepted. Values other than 0 and 1 take the default branch.
     */
    public DialogClickListener(int i) {
        this.unused = i;
    }

    private final void noOp(DialogInterface dialogInterface, int i) {
    }
}
