/*
 * Lists rating sort and star filters, each holding a FilterModel whose id, 0 to 7, equals its
 * ordinal. Star entries are labelled by star count, not by id: FIVE_STAR has id 3 and label "5".
 * RatingFilterCompanion.fromId returns the first entry with a matching id, or NONE, so fromId(3)
 * gives FIVE_STAR and fromId(9) gives NONE.
 */
package com.ralrazo.astrology.utils;

import com.ralrazo.astrology.data.network.response.custom.FilterModel;

import kotlin.enums.EnumEntries;

public enum RatingFilter {
    NONE(new FilterModel(0, "NONE", null)),
    HIGH_TO_LOW(new FilterModel(1, "High To Low", null)),
    LOW_TO_HIGH(new FilterModel(2, "Low To High", null)),
    FIVE_STAR(new FilterModel(3, "5", null)),
    FOUR_STAR(new FilterModel(4, "4", null)),
    THREE_STAR(new FilterModel(5, "3", null)),
    TWO_STAR(new FilterModel(6, "2", null)),
    ONE_STAR(new FilterModel(7, "1", null));

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final RatingFilterCompanion Companion = new RatingFilterCompanion();
    private final FilterModel value;

    RatingFilter(FilterModel value) {
        this.value = value;
    }

    public final FilterModel getValue() {
        return value;
    }

    public static EnumEntries<RatingFilter> getEntries() {
        return $ENTRIES;
    }
}
