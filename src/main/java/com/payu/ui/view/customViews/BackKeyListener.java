/*
 * Dialog key listener that turns a back-key press into a close request on the quick-pay
 * controller's bottom-sheet view model, passing the controller's model stack.
 */
package com.payu.ui.view.customViews;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.payu.ui.viewmodel.BottomSheetViewModel;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final QuickPayController controller;

    public BackKeyListener(QuickPayController quickPayController) {
        this.controller = quickPayController;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int i, KeyEvent keyEvent) {
        BottomSheetViewModel bottomSheetViewModel;
        // Back key pressed down
        if (i == 4) {
            // Only the down action closes the sheet, so the matching up event does not call
            // onClose a second time. A null view model is skipped.
            if (keyEvent.getAction() == 0 && (bottomSheetViewModel = this.controller.viewModel) != null) {
                bottomSheetViewModel.onClose(this.controller.modelStack);
            }
        }
        // Returning false leaves the event unconsumed, so the dialog's default key handling still
        // runs.
        return false;
    }
}
