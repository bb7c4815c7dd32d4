/*
 * Two constants, each holding one LanguageModel created when the enum initialises. getValue
 * returns that same instance on every call, built with "en" or "hi" as its second argument.
 */
package com.ralrazo.astrology.utils;

import com.ralrazo.astrology.data.network.response.LanguageModel;

import kotlin.enums.EnumEntries;

public enum LanguageOption {
    ENGLISH(new LanguageModel("Eng", "en", false)),
    HINDI(new LanguageModel("Hindi", "hi", false));

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final LanguageModel value;

    LanguageOption(LanguageModel value) {
        this.value = value;
    }

    public final LanguageModel getValue() {
        return value;
    }

    public static EnumEntries<LanguageOption> getEntries() {
        return $ENTRIES;
    }
}
