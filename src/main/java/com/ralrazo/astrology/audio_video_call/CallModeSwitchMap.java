package com.ralrazo.astrology.audio_video_call;

import com.ralrazo.astrology.utils.ServiceType2;

/**
 * Maps call type ordinals to switch case indices.
 */
public abstract class CallModeSwitchMap {
    /**
     * Indexed by ServiceType2 ordinal; entries are 1 to 4 for the four call kinds and 0 for any other
     * constant.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$ServiceType2;

    static {
        int[] mapping = new int[ServiceType2.values().length];
        // A NoSuchFieldError is swallowed so a missing constant leaves its slot at 0 instead of
        // failing class init.
        try {
            mapping[ServiceType2.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ServiceType2.AUDIO_1V1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ServiceType2.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ServiceType2.VIDEO_1V1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ralrazo$astrology$utils$ServiceType2 = mapping;
    }
}
