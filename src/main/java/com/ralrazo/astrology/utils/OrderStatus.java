/*
 * Pairs CREATED and PAID with status codes 0 and 1, which here equal the ordinals. Store getStatus
 * rather than ordinal(), because reordering the constants changes only the ordinals.
 */
package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum OrderStatus {
    CREATED(0),
    PAID(1);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final OrderStatusCompanion Companion = new OrderStatusCompanion();
    private final int status;

    OrderStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }

    public static EnumEntries<OrderStatus> getEntries() {
        return $ENTRIES;
    }
}
