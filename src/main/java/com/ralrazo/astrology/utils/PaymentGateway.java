/*
 * Gives each gateway an id from 1 to 5, one more than its ordinal: RAZORPAY is 1 and JUSPAY is 5.
 * Pass getId, not ordinal(), wherever an id is expected.
 */
package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum PaymentGateway {
    RAZORPAY(1),
    PAYU(2),
    PHONEPE(3),
    STRIPE(4),
    JUSPAY(5);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final PaymentGatewayCompanion Companion = new PaymentGatewayCompanion();
    private final int id;

    PaymentGateway(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    public static EnumEntries<PaymentGateway> getEntries() {
        return $ENTRIES;
    }
}
