/*
 * Click listener for the payment screen that reports a chosen payment type to the net-banking view
 * model, or signals a close. Code 0 selects "NET_BANKING", 1 selects "DEBIT_CARD", and any other
 * code sets closeClicked to true.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.viewmodel.NetBankingViewModel;

public final class NetBankingClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentFragment fragment;

    public NetBankingClickListener(PaymentFragment paymentFragment, int i) {
        this.action = i;
        this.fragment = paymentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The view model is read from the fragment at click time. While it is null, every
                // click is ignored.
                NetBankingViewModel netBankingViewModel = this.fragment.viewModel;
                if (netBankingViewModel != null) {
                    netBankingViewModel.onPaymentTypeSelected("NET_BANKING");
                    return;
                }
                return;
            case 1:
                NetBankingViewModel netBankingViewModel2 = this.fragment.viewModel;
                if (netBankingViewModel2 != null) {
                    netBankingViewModel2.onPaymentTypeSelected("DEBIT_CARD");
                    return;
                }
                return;
            default:
                NetBankingViewModel netBankingViewModel3 = this.fragment.viewModel;
                if (netBankingViewModel3 != null) {
                    // Closing only sets the flag; acting on closeClicked is left to whatever
                    // observes it.
                    netBankingViewModel3.closeClicked.setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
