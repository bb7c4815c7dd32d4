/*
 * Deferred task that asks the sheet's validate listener to check its current payment option. The
 * action code decides whether UPI options are excluded: action 0 validates only non-UPI options,
 * and any other code validates unconditionally. Both paths do nothing when no listener is set.
 */
package com.payu.ui.view.customViews;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.listeners.BottomSheetValidateApiListener;

public final class ValidateListenerRunnable implements Runnable {
    public final int action;
    public final PhoneAndUpiSheet sheet;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Only validate when the selected option is not a UPI option
                PaymentType paymentType = PaymentType.UPI;
                PaymentOption paymentOption = this.sheet.paymentOption;
                // A null payment option compares as null, which differs from UPI. Validation
                // therefore still runs, and the listener receives null.
                if (paymentType != (paymentOption != null ? paymentOption.getPaymentType() : null)) {
                    BottomSheetValidateApiListener bottomSheetValidateApiListener = this.sheet.validateApiListener;
                    if (bottomSheetValidateApiListener != null) {
                        bottomSheetValidateApiListener.validate(this.sheet.paymentOption, this.sheet);
                    }
                }
                return;
            // Every action other than 0 lands here and validates whatever option is selected, UPI
            // included.
            default:
                PhoneAndUpiSheet phoneAndUpiSheet = this.sheet;
                BottomSheetValidateApiListener bottomSheetValidateApiListener2 = phoneAndUpiSheet.validateApiListener;
                if (bottomSheetValidateApiListener2 != null) {
                    bottomSheetValidateApiListener2.validate(phoneAndUpiSheet.paymentOption, phoneAndUpiSheet);
                }
                return;
        }
    }

    /**
     * The action is fixed at construction. Only 0 is treated specially.
     */
    public ValidateListenerRunnable(PhoneAndUpiSheet phoneAndUpiSheet, int i) {
        this.action = i;
        this.sheet = phoneAndUpiSheet;
    }
}
