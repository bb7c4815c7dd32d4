package com.ralrazo.astrology.ui.adapters;

import android.view.View;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.SodexoCardOption;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.checkoutpro.models.q$a;
import com.payu.custombrowser.Bank;
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder;

/**
 * Not built: type 1 and the fallback of MultiClickListener, which the release build merged from
 * the PayU checkout UI (the bank page's back-button dialog and the closed-loop wallet click); only
 * the PayU SDK copies, which stay out of the build, build the listener with them. Kept here
 * (src/main/not-built.txt).
 */
public final class MultiClickLibraryBranches implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object target;
    public final Object data;

    /**
     * Arguments come as owner, target and data, with the type last, unlike the field order.
     */
    public MultiClickLibraryBranches(Object obj, Object obj2, Object obj3, int n) {
        type = n;
        owner = obj;
        target = obj2;
        data = obj3;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            // The default branch covers every type other than 0 and 1, casting the fields for the
            // wallet holder.
            default:
                // Type 0 also lands here. It needs owner as SodexoCardOption, target as the holder
                // and data as PaymentMode, or a cast throws.
                ClosedLoopWalletViewHolder.b(((SodexoCardOption)this.owner), ((ClosedLoopWalletViewHolder)this.target), ((PaymentMode)this.data), view);
                return;
            case 1:
                // With exit confirmation on, the bank dialog is shown only when the bank is not
                // null; otherwise nothing happens.
                if (((PayUCheckoutProConfig)this.owner).getShowExitConfirmationOnPaymentScreen()) {
                    // Casting a null b_2 succeeds in Java, so the null check below is the only
                    // guard before the dialog call.
                    Bank bank = (Bank) ((com.bumptech.glide.load.resource.bitmap.A)this.target).b_2;
                    if (bank != null) {
                        bank.showBackButtonDialog();
                    }
                } else {
                    ((com.bumptech.glide.load.resource.bitmap.A)this.target).getClass();
                    // With exit confirmation off, data must be a q$a.
                    com.bumptech.glide.load.resource.bitmap.A.k(((q$a)this.data));
                }
                return;
        }
    }
}
