/*
 * Pairs FLEXIBLE with id 1 and FIXED with id 2, one more than each ordinal, so getId and ordinal()
 * are not interchangeable.
 */
package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum PlanType {
    FLEXIBLE(1),
    FIXED(2);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final PlanTypeCompanion Companion = new PlanTypeCompanion();
    private final int id;

    PlanType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    public static EnumEntries<PlanType> getEntries() {
        return $ENTRIES;
    }
}
