/*
 * Gives each service type a code from 0 to 5 that matches its ordinal, with NONE at 0. Companion
 * holds a ServiceTypeCompanion with no members.
 */
package com.ralrazo.astrology.utils;

import kotlin.enums.EnumEntries;

public enum ServiceType2 {
    NONE(0),
    AUDIO(1),
    AUDIO_1V1(2),
    VIDEO(3),
    VIDEO_1V1(4),
    BROADCAST(5);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ServiceTypeCompanion Companion = new ServiceTypeCompanion();
    private final int type;

    ServiceType2(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public static EnumEntries<ServiceType2> getEntries() {
        return $ENTRIES;
    }
}
