/*
 * Maps each FilterType constant's ordinal to a fixed case number, NONE 1 through ORDERS 5, for
 * switch statements on the enum. A constant missing at run time raises NoSuchFieldError, which is
 * caught so its slot stays 0 and class loading still succeeds.
 */
package com.ralrazo.astrology.ui.dialogs;

import com.ralrazo.astrology.utils.FilterType;

public abstract class FilterTypeMap {
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$FilterType;

    static {
        int[] is = new int[FilterType.values().length];
        try {
            is[FilterType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.RATING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.PRICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.EXPERIENCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.ORDERS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$FilterType = is;
    }
}
