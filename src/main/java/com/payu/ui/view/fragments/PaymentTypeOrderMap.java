/*
 * Second ordinal-indexed lookup over PaymentType, with a numbering separate from PaymentTypeMap's.
 */
package com.payu.ui.view.fragments;

import com.payu.base.models.PaymentType;

// Switch lookup table for PaymentType
public abstract class PaymentTypeOrderMap {
    /**
     * UPI 1, WALLET 2, NB 3, BNPL 4, CARD 5. UPI_INTENT and any other unlisted constant map to 0.
     */
    public static final int[] $SwitchMap$com$payu$base$models$PaymentType;

    static {
        int[] iArr = new int[PaymentType.values().length];
        iArr[PaymentType.UPI.ordinal()] = 1;
        iArr[PaymentType.WALLET.ordinal()] = 2;
        iArr[PaymentType.NB.ordinal()] = 3;
        iArr[PaymentType.BNPL.ordinal()] = 4;
        iArr[PaymentType.CARD.ordinal()] = 5;
        $SwitchMap$com$payu$base$models$PaymentType = iArr;
    }
}
