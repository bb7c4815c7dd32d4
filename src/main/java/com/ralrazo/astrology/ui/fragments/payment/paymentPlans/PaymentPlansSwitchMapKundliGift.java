/*
 * Maps PaymentType ordinals to KUNDLI 1 and GIFT 2, with 0 for all others. The numbers differ from
 * PaymentPlansSwitchMapAll, where KUNDLI is 3, so the two tables are not interchangeable.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans;

import com.ralrazo.astrology.utils.PaymentType;

// Ordinal lookup table for switches over PaymentType.
public abstract class PaymentPlansSwitchMapKundliGift {
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$PaymentType;

    static {
        int[] ordinals = new int[PaymentType.values().length];
        try {
            ordinals[PaymentType.KUNDLI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentType.GIFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$PaymentType = ordinals;
    }
}
