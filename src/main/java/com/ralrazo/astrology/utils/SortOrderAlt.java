/*
 * Repeats SortOrder's ids 0 to 2 and its labels in a separate enum type, so a SortOrderAlt value
 * never equals a SortOrder value even when both hold the same id. To match them, compare
 * getValue().getId() across the two.
 */
package com.ralrazo.astrology.utils;

import com.ralrazo.astrology.data.network.response.custom.FilterModel;

import kotlin.enums.EnumEntries;

public enum SortOrderAlt {
    NONE(new FilterModel(0, "NONE", null)),
    HIGH_TO_LOW(new FilterModel(1, "High To Low", null)),
    LOW_TO_HIGH(new FilterModel(2, "Low To High", null));

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final SortOrderAltCompanion Companion = new SortOrderAltCompanion();
    private final FilterModel value;

    SortOrderAlt(FilterModel value) {
        this.value = value;
    }

    public final FilterModel getValue() {
        return value;
    }

    public static EnumEntries<SortOrderAlt> getEntries() {
        return $ENTRIES;
    }
}
