package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum UserRole {
    /**
     * NONE maps to an empty string; CLIENT and PROFESSIONAL map to role codes "5" and "4".
     */
    NONE(""),
    CLIENT("5"),
    PROFESSIONAL("4");

    private static final EnumEntries $ENTRIES = new kotlin.enums.a_2(values());
    public static final UserRoleCompanion Companion = new UserRoleCompanion();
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
