/*
 * Click listener for PickerDialogFragment: kind 0 hands the owner's items to its callback and then
 * dismisses the dialog, and any other kind only dismisses it. Each getDialog result is
 * null-checked before dismissal.
 */
package com.ralrazo.astrology.ui.dialogs;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final PickerDialogFragment owner;

    public ClickListener(PickerDialogFragment pickerDialogFragment, int kind) {
        this.kind = kind;
        this.owner = pickerDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PickerDialogFragment pickerDialogFragment = this.owner;
                ((Function1) pickerDialogFragment.callback).invoke(pickerDialogFragment.items);
                Dialog dialog = pickerDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                Dialog dialog2 = this.owner.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
