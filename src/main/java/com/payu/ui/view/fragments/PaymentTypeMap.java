/*
 * Ordinal-indexed lookup that gives six payment types the case numbers 1 to 6 for a switch.
 */
package com.payu.ui.view.fragments;

import com.payu.base.models.PaymentType;

// Switch lookup table for PaymentType
public abstract class PaymentTypeMap {
    /**
     * CARD 1, UPI 2, UPI_INTENT 3, NB 4, WALLET 5, BNPL 6. Any constant not listed maps to 0 and
     * falls to the default branch.
     */
    public static final int[] $SwitchMap$com$payu$base$models$PaymentType;

    static {
        int[] iArr = new int[PaymentType.values().length];
        iArr[PaymentType.CARD.ordinal()] = 1;
        iArr[PaymentType.UPI.ordinal()] = 2;
        iArr[PaymentType.UPI_INTENT.ordinal()] = 3;
        iArr[PaymentType.NB.ordinal()] = 4;
        iArr[PaymentType.WALLET.ordinal()] = 5;
        iArr[PaymentType.BNPL.ordinal()] = 6;
        $SwitchMap$com$payu$base$models$PaymentType = iArr;
    }
}
