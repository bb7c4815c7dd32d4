package com.ralrazo.astrology.ui.fragments.astroListing;

import com.ralrazo.astrology.utils.ExperienceFilterOption;
import com.ralrazo.astrology.utils.FilterType;
import com.ralrazo.astrology.utils.OrdersFilterOption;
import com.ralrazo.astrology.utils.PriceFilterOption;
import com.ralrazo.astrology.utils.RatingFilterOption;

/**
 * Maps each enum constant's ordinal to a fixed case number starting at 1. Switches on these enums
 * then depend on the listed names, not on declaration order.
 */
public abstract class AstroListingSwitchMaps {
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$RatingFilterOption;
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$PriceFilterOption;
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$ExperienceFilterOption;
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$OrdersFilterOption;
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$FilterType;

    static {
        // The array is sized to the current constant count. A constant not listed here keeps 0,
        // which matches no case and falls to the default branch.
        int[] ratingMap = new int[RatingFilterOption.values().length];
        // Each entry is guarded on its own. A constant removed from the enum then only leaves its
        // slot at 0 instead of failing class initialisation, and the remaining entries are still
        // filled.
        try {
            ratingMap[RatingFilterOption.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilterOption.HIGH_TO_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilterOption.LOW_TO_HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilterOption.FIVE_STAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilterOption.FOUR_STAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilterOption.THREE_STAR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilterOption.TWO_STAR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ratingMap[RatingFilterOption.ONE_STAR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$RatingFilterOption = ratingMap;
        int[] priceMap = new int[PriceFilterOption.values().length];
        try {
            priceMap[PriceFilterOption.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            priceMap[PriceFilterOption.HIGH_TO_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            priceMap[PriceFilterOption.LOW_TO_HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$PriceFilterOption = priceMap;
        int[] experienceMap = new int[ExperienceFilterOption.values().length];
        try {
            experienceMap[ExperienceFilterOption.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            experienceMap[ExperienceFilterOption.HIGH_TO_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            experienceMap[ExperienceFilterOption.LOW_TO_HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$ExperienceFilterOption = experienceMap;
        int[] ordersMap = new int[OrdersFilterOption.values().length];
        try {
            ordersMap[OrdersFilterOption.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordersMap[OrdersFilterOption.HIGH_TO_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordersMap[OrdersFilterOption.LOW_TO_HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$OrdersFilterOption = ordersMap;
        // FilterType numbers: NONE 1, RATING 2, PRICE 3, EXPERIENCE 4, ORDERS 5.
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
