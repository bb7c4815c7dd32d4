/*
 * Click listener for the add-card screen that tells the card view model to proceed. Codes 0 and 1
 * only set proceedClicked to true. Code 2 also flags the card option and the payment option for
 * saving before proceeding. Any other code proceeds without those flags. Code 2 and the default
 * branch then call savePaymentCard on the fragment.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.AddCardViewModel;
import com.payu.ui.viewmodel.CardViewModel;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final AddCardFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CardViewModel cardViewModel = this.fragment.cardViewModel;
                if (cardViewModel != null) {
                    cardViewModel.proceedClicked.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 1:
                CardViewModel cardViewModel2 = this.fragment.cardViewModel;
                if (cardViewModel2 != null) {
                    cardViewModel2.proceedClicked.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 2:
                AddCardFragment addCardFragment = this.fragment;
                AddCardViewModel addCardViewModel = addCardFragment.cardViewModel;
                if (addCardViewModel != null) {
                    // The save flags are set before proceedClicked fires, so anything reacting to
                    // the proceed signal already sees shouldSaveCard as true.
                    addCardViewModel.cardOption.setShouldSaveCard(true);
                    PaymentOption paymentOption = addCardViewModel.paymentOption;
                    // A null payment option is skipped, while cardOption gets the flag regardless.
                    if (paymentOption != null) {
                        paymentOption.setShouldSaveCard(true);
                    }
                    addCardViewModel.proceedClicked.setValue(Boolean.TRUE);
                }
                // savePaymentCard runs even when the view model is null, and always after the
                // proceed signal when one was sent.
                addCardFragment.savePaymentCard();
                return;
            default:
                AddCardFragment addCardFragment2 = this.fragment;
                CardViewModel cardViewModel3 = addCardFragment2.cardViewModel;
                if (cardViewModel3 != null) {
                    cardViewModel3.proceedClicked.setValue(Boolean.TRUE);
                }
                // Follows the same order as code 2, but no save flags are set on the options
                // first.
                addCardFragment2.savePaymentCard();
                return;
        }
    }

    public FragmentClickListener(AddCardFragment addCardFragment, int i) {
        this.action = i;
        this.fragment = addCardFragment;
    }
}
