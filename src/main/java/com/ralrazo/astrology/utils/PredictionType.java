/*
 * Maps each prediction period to a slash-separated string. The three daily periods share the
 * prefix sun_sign_prediction/daily, with previous or next appended for YESTERDAY and TOMORROW.
 * WEEKLY and MONTHLY use horoscope_prediction.
 */
package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum PredictionType {
    TODAY("sun_sign_prediction/daily"),
    YESTERDAY("sun_sign_prediction/daily/previous"),
    TOMORROW("sun_sign_prediction/daily/next"),
    WEEKLY("horoscope_prediction/weekly"),
    MONTHLY("horoscope_prediction/monthly");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    PredictionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries<PredictionType> getEntries() {
        return $ENTRIES;
    }
}
