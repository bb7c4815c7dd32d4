/*
 * Tags roles with string codes, CLIENT "5" and PROFESSIONAL "4", so the codes do not follow
 * declaration order and cannot be derived from ordinals. NONE carries an empty string, and
 * Companion refers to UserRoleLookup.INSTANCE.
 */
package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum UserRole {
    NONE(""),
    CLIENT("5"),
    PROFESSIONAL("4");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final UserRoleLookup Companion = UserRoleLookup.INSTANCE;
    private final String value;

    UserRole(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries<UserRole> getEntries() {
        return $ENTRIES;
    }
}
