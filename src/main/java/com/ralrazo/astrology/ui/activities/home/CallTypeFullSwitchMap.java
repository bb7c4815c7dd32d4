/*
 * Gives five TalkTabType constants the case numbers 1 to 5, in the order NONE,
 * CALL_CHAT_SINGLE_TAB, CHAT, CALL, CALL_CHAT_SEPARATE_TAB; any other constant stays 0. This order
 * differs from CallTypeSwitchMap, so case numbers from the two tables cannot be swapped.
 */
package com.ralrazo.astrology.ui.activities.home;

import com.ralrazo.astrology.utils.TalkTabType;

/**
 * Ordinal lookup table covering every {@link TalkTabType} constant.
 */
public abstract class CallTypeFullSwitchMap {
    /**
     * Read as table[type.ordinal()]. Each entry has its own try block, so one unresolved constant
     * does not stop the others from being set.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$TalkTabType;

    static {
        int[] is = new int[TalkTabType.values().length];
        try {
            is[TalkTabType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TalkTabType.CALL_CHAT_SINGLE_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TalkTabType.CHAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TalkTabType.CALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TalkTabType.CALL_CHAT_SEPARATE_TAB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$TalkTabType = is;
    }
}
