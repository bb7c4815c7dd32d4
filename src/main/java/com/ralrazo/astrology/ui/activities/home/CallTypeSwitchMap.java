/*
 * Gives CALL 1, CHAT 2, CALL_CHAT_SEPARATE_TAB 3 and CALL_CHAT_SINGLE_TAB 4 by TalkTabType
 * ordinal; NONE and any other constant read 0.
 */
package com.ralrazo.astrology.ui.activities.home;

import com.ralrazo.astrology.utils.TalkTabType;

/**
 * Ordinal lookup table for switches over {@link TalkTabType}.
 */
public abstract class CallTypeSwitchMap {
    /**
     * Filled once during class initialization. A NoSuchFieldError for one constant leaves its slot
     * at 0 while the rest still fill.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$TalkTabType;

    static {
        int[] is = new int[TalkTabType.values().length];
        try {
            is[TalkTabType.CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is[TalkTabType.CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is[TalkTabType.CALL_CHAT_SEPARATE_TAB.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            is[TalkTabType.CALL_CHAT_SINGLE_TAB.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$com$ralrazo$astrology$utils$TalkTabType = is;
    }
}
