package com.ralrazo.astrology.audio_video_call;

import com.ralrazo.astrology.utils.CallType;

/**
 * Maps call type ordinals to switch case indices.
 */
public abstract class CallModeSwitchMap {
    /**
     * Indexed by CallType ordinal; entries are 1 to 4 for the four call kinds and 0 for any other
     * constant.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$CallType;

    static {
        int[] mapping = new int[CallType.values().length];
        // A NoSuchFieldError is swallowed so a missing constant leaves its slot at 0 instead of
        // failing class init.
        try {
            mapping[CallType.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CallType.AUDIO_1V1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CallType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CallType.VIDEO_1V1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ralrazo$astrology$utils$CallType = mapping;
    }
}
