/*
 * Click listener that routes a tap to the quick-pay controller's bottom-sheet view model. The
 * action code picks the effect: 0 sets confirmClicked to true, 1 calls onConfirm with the
 * controller's model stack, and any other value calls onClose with it.
 */
package com.payu.ui.view.customViews;

import android.view.View;

import com.payu.ui.viewmodel.BottomSheetViewModel;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final QuickPayController controller;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The view model is read from the controller at click time, not at construction. A
                // view model assigned after the listener is attached is therefore still used.
                // While it is null, the click does nothing.
                BottomSheetViewModel bottomSheetViewModel = this.controller.viewModel;
                if (bottomSheetViewModel != null) {
                    bottomSheetViewModel.confirmClicked.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 1:
                BottomSheetViewModel bottomSheetViewModel2 = this.controller.viewModel;
                if (bottomSheetViewModel2 != null) {
                    bottomSheetViewModel2.onConfirm(this.controller.modelStack);
                    return;
                }
                return;
            default:
                BottomSheetViewModel bottomSheetViewModel3 = this.controller.viewModel;
                if (bottomSheetViewModel3 != null) {
                    bottomSheetViewModel3.onClose(this.controller.modelStack);
                    return;
                }
                return;
        }
    }

    public ViewClickListener(QuickPayController quickPayController, int i) {
        this.action = i;
        this.controller = quickPayController;
    }
}
