/*
 * Maps each TalkTabType ordinal to a case number: CALL_CHAT_SINGLE_TAB to 1 and CALL to 2, with 0
 * for every other constant.
 */
package com.ralrazo.astrology.ui.activities.home;

import com.ralrazo.astrology.utils.TalkTabType;

/**
 * Ordinal lookup table for switches over {@link TalkTabType}.
 */
public abstract class CallTabSwitchMap {
    /**
     * Its length equals the number of enum constants. A constant that fails to resolve is caught,
     * and its slot keeps 0.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$TalkTabType;

    static {
        int[] is = new int[TalkTabType.values().length];
        try {
            is[TalkTabType.CALL_CHAT_SINGLE_TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TalkTabType.CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$TalkTabType = is;
    }
}
