/*
 * Two constants, each carrying a string in title case, "Male" or "Female", that differs from the
 * constant's name(); match against getValue, not name().
 */
package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum Gender {
    MALE("Male"),
    FEMALE("Female");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    Gender(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries<Gender> getEntries() {
        return $ENTRIES;
    }
}
