/*
 * Routes bottom-sheet callbacks to one of three targets chosen by mode. Mode 0 drives the home
 * screen's sheet through its view model, mode 1 cancels a BottomSheetDialog, and any other mode
 * dismisses a BottomSheetDialogFragment. The target is kept as Object and cast on each callback,
 * so it must match the mode or a ClassCastException follows.
 */
package com.ralrazo.astrology.ui.activities.home;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class HomeBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int mode;
    public final Object target;

    public HomeBottomSheetCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Only mode 0 reacts. When the offset is below 0.5 and a drag is flagged, it records a pending
     * collapse and collapses the sheet. The flag is not cleared here, so every further slide under
     * 0.5 repeats this while the flag stays true.
     */
    @Override
    public final void onSlide(View view, float f) {
        switch (this.mode) {
            case 0:
                if (f < 0.5f) {
                    int i = HomeActivityNew.INIT_VALUE;
                    HomeActivityNew homeActivityNew = (HomeActivityNew) this.target;
                    if (homeActivityNew.getSheetViewModel().userDragging) {
                        homeActivityNew.getSheetViewModel().pendingCollapse = true;
                        homeActivityNew.collapseSheet();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Mode 0 only raises the drag flag that onSlide checks; the other modes close their target for
     * one state value and ignore the rest.
     */
    @Override
    public final void onStateChanged(View view, int i) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                if (i == 1) {
                    int i2 = HomeActivityNew.INIT_VALUE;
                    ((HomeActivityNew) obj).getSheetViewModel().userDragging = true;
                }
                return;
            case 1:
                if (i == 5) {
                    ((BottomSheetDialog) obj).cancel();
                }
                return;
            default:
                if (i == 5) {
                    ((BottomSheetDialogFragment) obj).dismiss();
                }
                return;
        }
    }
}
