/*
 * Translation table from ServiceType2 ordinals to small case numbers, filled once when the class
 * is first loaded.
 */
package com.ralrazo.astrology.audio_video_call;

import com.ralrazo.astrology.utils.ServiceType2;

/**
 * Maps video call type ordinals to switch case indices.
 */
public abstract class VideoModeSwitchMap {
    /**
     * VIDEO_1V1 maps to 1 and VIDEO maps to 2. Every other constant keeps the array default 0,
     * which a switch sends to its default branch.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$ServiceType2;

    static {
        int[] mapping = new int[ServiceType2.values().length];
        // If the enum has no such constant at run time, NoSuchFieldError is caught and that entry
        // stays 0.
        try {
            mapping[ServiceType2.VIDEO_1V1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ServiceType2.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ralrazo$astrology$utils$ServiceType2 = mapping;
    }
}
