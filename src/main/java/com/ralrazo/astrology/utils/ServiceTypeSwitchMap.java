/*
 * Maps ServiceType ordinals to case numbers: CHAT is 1, CALL 2 and CHAT_CALL 3, and any other
 * constant keeps 0. Each store is wrapped so that a constant missing at run time leaves 0 rather
 * than failing initialisation.
 */
package com.ralrazo.astrology.utils;

// Ordinal lookup table for switches over ServiceType.
public abstract class ServiceTypeSwitchMap {
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$ServiceType;

    static {
        int[] ordinals = new int[ServiceType.values().length];
        try {
            ordinals[ServiceType.CHAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ServiceType.CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ServiceType.CHAT_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$ServiceType = ordinals;
    }
}
