/*
 * Maps each PaymentType ordinal to a case number: RECHARGE is 1, GIFT 2 and KUNDLI 3, and every
 * other constant keeps the array default of 0.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans;

import com.ralrazo.astrology.utils.PaymentType;

// Ordinal lookup table for switches over PaymentType.
public abstract class PaymentPlansSwitchMapAll {
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$PaymentType;

    static {
        int[] ordinals = new int[PaymentType.values().length];
        // Each store sits in its own try, so if a constant is missing from PaymentType at run
        // time, its slot stays 0 and class initialisation does not fail.
        try {
            ordinals[PaymentType.RECHARGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.GIFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.KUNDLI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$PaymentType = ordinals;
    }
}
