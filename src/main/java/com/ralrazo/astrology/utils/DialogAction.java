/*
 * Two dialog button outcomes; getEntries returns a list built once from values(), in declaration
 * order.
 */
package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum DialogAction {
    OK_CLICK,
    CANCEL_CLICK;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DialogAction> getEntries() {
        return $ENTRIES;
    }
}
