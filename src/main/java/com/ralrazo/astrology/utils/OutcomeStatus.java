/*
 * Two outcome constants; getEntries returns a list built once from values(), in declaration order.
 */
package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum OutcomeStatus {
    SUCCESS,
    FAILED;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OutcomeStatus> getEntries() {
        return $ENTRIES;
    }
}
