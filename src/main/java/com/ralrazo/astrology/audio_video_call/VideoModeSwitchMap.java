package com.ralrazo.astrology.audio_video_call;

import com.ralrazo.astrology.utils.CallType;

/**
 * Maps video call type ordinals to switch case indices.
 */
public abstract class VideoModeSwitchMap {
    /**
     * Entries are 1 for VIDEO_1V1 and 2 for VIDEO; every other call type stays 0.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$CallType;

    static {
        // Sized by the enum so any ordinal is a valid index.
        int[] mapping = new int[CallType.values().length];
        try {
            mapping[CallType.VIDEO_1V1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CallType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ralrazo$astrology$utils$CallType = mapping;
    }
}
