/*
 * Builds five lookup tables once, when the class is initialized, each turning an enum constant
 * into a small case number for a switch. Each table is indexed by the constant's ordinal and sized
 * by values(), so every ordinal is in range. Listed constants get numbers from 1 in the order
 * written here, and any constant not listed keeps 0.
 */
package com.ralrazo.astrology.ui.fragments.astroListing;

import com.ralrazo.astrology.utils.ExperienceFilter;
import com.ralrazo.astrology.utils.FilterType;
import com.ralrazo.astrology.utils.RatingFilter;
import com.ralrazo.astrology.utils.SortOrder;
import com.ralrazo.astrology.utils.SortOrderAlt;

public abstract class AstroListingSwitchMaps {
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$RatingFilterOption;
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$PriceFilterOption;
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$ExperienceFilterOption;
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$OrdersFilterOption;
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$FilterType;

    static {
        // In the rating table, NONE gives 1 through ONE_STAR giving 8, so each number follows the
        // order of these lines rather than the enum's own ordinals.
        int[] ratingMap = new int[RatingFilter.values().length];
        // Each store sits in its own try, so a constant missing when the code runs raises
        // NoSuchFieldError only for that entry; that entry stays 0 while the rest are still
        // filled.
        try {
            ratingMap[RatingFilter.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilter.HIGH_TO_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilter.LOW_TO_HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilter.FIVE_STAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilter.FOUR_STAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilter.THREE_STAR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilter.TWO_STAR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilter.ONE_STAR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$RatingFilterOption = ratingMap;
        // PriceFilterOption is filled from SortOrderAlt constants: NONE 1, HIGH_TO_LOW 2,
        // LOW_TO_HIGH 3.
        int[] priceMap = new int[SortOrderAlt.values().length];
        try {
            priceMap[SortOrderAlt.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            priceMap[SortOrderAlt.HIGH_TO_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            priceMap[SortOrderAlt.LOW_TO_HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$PriceFilterOption = priceMap;
        // ExperienceFilterOption uses ExperienceFilter with the same numbering: NONE 1,
        // HIGH_TO_LOW 2, LOW_TO_HIGH 3.
        int[] experienceMap = new int[ExperienceFilter.values().length];
        try {
            experienceMap[ExperienceFilter.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            experienceMap[ExperienceFilter.HIGH_TO_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            experienceMap[ExperienceFilter.LOW_TO_HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$ExperienceFilterOption = experienceMap;
        // OrdersFilterOption is filled from SortOrder, again NONE 1, HIGH_TO_LOW 2, LOW_TO_HIGH 3;
        // any further SortOrder constant maps to 0.
        int[] ordersMap = new int[SortOrder.values().length];
        try {
            ordersMap[SortOrder.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordersMap[SortOrder.HIGH_TO_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordersMap[SortOrder.LOW_TO_HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$OrdersFilterOption = ordersMap;
        // The FilterType table maps NONE, RATING, PRICE, EXPERIENCE and ORDERS to 1 through 5, one
        // number per filter category.
        int[] filterTypeMap = new int[FilterType.values().length];
        try {
            filterTypeMap[FilterType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[FilterType.RATING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[FilterType.PRICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[FilterType.EXPERIENCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[FilterType.ORDERS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$FilterType = filterTypeMap;
    }
}
