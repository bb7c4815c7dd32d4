/*
 * Maps only RECHARGE's ordinal to 1; every other PaymentType slot stays 0, and a missing RECHARGE
 * constant leaves the whole array at 0.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans;

import com.ralrazo.astrology.utils.PaymentType;

// Ordinal lookup table for switches over PaymentType.
public abstract class PaymentPlansSwitchMapRecharge {
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$PaymentType;

    static {
        int[] ordinals = new int[PaymentType.values().length];
        try {
            ordinals[PaymentType.RECHARGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$PaymentType = ordinals;
    }
}
