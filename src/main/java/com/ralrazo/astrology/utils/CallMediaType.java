/*
 * Two call media kinds; getEntries returns a list built once from values(), in declaration order.
 */
package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum CallMediaType {
    AUDIO,
    VIDEO;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CallMediaType> getEntries() {
        return $ENTRIES;
    }
}
