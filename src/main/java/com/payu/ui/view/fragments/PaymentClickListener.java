/*
 * Click listener for the EMI tenures screen. Code 0 only sets proceedClicked. Codes 1 and 2 set
 * proceedClicked and then call proceedPayment. Code 1 also marks the payment option for saving
 * unless the fragment is in back-button mode. Any other code dismisses the fragment's bottom
 * sheet.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.CardViewModel;
import com.payu.ui.viewmodel.EmiViewModel;

public final class PaymentClickListener implements View.OnClickListener {
    public final int action;
    public final EmiTenuresFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CardViewModel cardViewModel = this.fragment.paymentViewModel;
                if (cardViewModel != null) {
                    cardViewModel.proceedClicked.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 1:
                EmiTenuresFragment emiTenuresFragment = this.fragment;
                CardViewModel cardViewModel2 = emiTenuresFragment.paymentViewModel;
                if (cardViewModel2 != null) {
                    // In back-button mode the save flag is skipped. The option is flagged only
                    // outside that mode and only when a payment option exists.
                    if (!emiTenuresFragment.isBackButtonMode) {
                        PaymentOption paymentOption = cardViewModel2.paymentOption;
                        if (paymentOption != null) {
                            paymentOption.setShouldSaveCard(true);
                        }
                    }
                    // The flag is set before the proceed signal, so anything reacting to
                    // proceedClicked sees it.
                    cardViewModel2.proceedClicked.setValue(Boolean.TRUE);
                }
                // paymentViewModel is read again here, and proceedPayment runs whenever it is
                // non-null, after proceedClicked has been set.
                EmiViewModel emiViewModel = emiTenuresFragment.paymentViewModel;
                if (emiViewModel != null) {
                    emiViewModel.proceedPayment();
                    return;
                }
                return;
            case 2:
                EmiTenuresFragment emiTenuresFragment2 = this.fragment;
                CardViewModel cardViewModel3 = emiTenuresFragment2.paymentViewModel;
                if (cardViewModel3 != null) {
                    cardViewModel3.proceedClicked.setValue(Boolean.TRUE);
                }
                // Same order as code 1: the proceed signal first, then proceedPayment, without
                // touching the save flag.
                EmiViewModel emiViewModel2 = emiTenuresFragment2.paymentViewModel;
                if (emiViewModel2 != null) {
                    emiViewModel2.proceedPayment();
                    return;
                }
                return;
            default:
                com.google.android.material.bottomsheet.i bottomSheet = this.fragment.bottomSheet;
                // With no bottom sheet held, dismissal is skipped.
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                return;
        }
    }

    public PaymentClickListener(EmiTenuresFragment emiTenuresFragment, int i) {
        this.action = i;
        this.fragment = emiTenuresFragment;
    }
}
