/*
 * Maps each ServiceType ordinal to a case number: CALL to 1 and CHAT to 2, with 0 for every other
 * constant.
 */
package com.ralrazo.astrology.services;

import com.ralrazo.astrology.utils.ServiceType;

/**
 * Ordinal lookup table for switches over {@link ServiceType}.
 */
public abstract class ServiceTypeSwitchMap {
    /**
     * Indexed by ordinal. If a constant cannot be resolved at run time, its NoSuchFieldError catch
     * skips it and its slot stays 0.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$ServiceType;

    static {
        int[] is = new int[ServiceType.values().length];
        try {
            is[ServiceType.CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ServiceType.CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$ServiceType = is;
    }
}
