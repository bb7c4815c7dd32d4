package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

/**
 * Media type of a call.
 */
public enum CallMediaType {
    AUDIO,
    VIDEO;

    private static final EnumEntries $ENTRIES = new kotlin.enums.a_2(values());

    public static EnumEntries<CallMediaType> getEntries() {
        return $ENTRIES;
    }
}
