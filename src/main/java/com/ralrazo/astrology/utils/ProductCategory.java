/*
 * Tags each product category with a string whose case differs by constant: "NONE", "Kundli" and
 * "puja". String equality is case-sensitive, so match against getValue exactly.
 */
package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum ProductCategory {
    NONE("NONE"),
    KUNDLI("Kundli"),
    PUJA("puja");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ProductCategory(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries<ProductCategory> getEntries() {
        return $ENTRIES;
    }
}
