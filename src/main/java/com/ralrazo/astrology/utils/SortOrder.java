/*
 * Three sort choices with FilterModel ids 0, 1 and 2 and the same labels as RatingFilter's first
 * three entries. Each constant builds its own FilterModel, so these objects are separate from
 * RatingFilter's even where the ids match.
 */
package com.ralrazo.astrology.utils;

import com.ralrazo.astrology.data.network.response.custom.FilterModel;

import kotlin.enums.EnumEntries;

public enum SortOrder {
    NONE(new FilterModel(0, "NONE", null)),
    HIGH_TO_LOW(new FilterModel(1, "High To Low", null)),
    LOW_TO_HIGH(new FilterModel(2, "Low To High", null));

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final SortOrderCompanion Companion = new SortOrderCompanion();
    private final FilterModel value;

    SortOrder(FilterModel value) {
        this.value = value;
    }

    public final FilterModel getValue() {
        return value;
    }

    public static EnumEntries<SortOrder> getEntries() {
        return $ENTRIES;
    }
}
