/*
 * Two translation tables are built together when the class first loads. One is indexed by
 * CallGroupType ordinal and one by ServiceType ordinal. A switch reads the small case number for
 * each constant from them.
 */
package com.ralrazo.astrology.chat;

import com.ralrazo.astrology.utils.CallGroupType;
import com.ralrazo.astrology.utils.ServiceType;

/**
 * Maps call group type and service type ordinals to switch case indices.
 */
public abstract class ChatSwitchMaps {
    /**
     * CALL maps to 1 and AGORA_CALL maps to 2. Every other CallGroupType stays 0 and takes a
     * switch's default branch.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$CallGroupType;
    /**
     * CHAT maps to 1 and CALL maps to 2. Every other ServiceType stays 0.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$ServiceType;

    static {
        int[] callGroupMapping = new int[CallGroupType.values().length];
        // Each entry is guarded separately, so a constant missing at run time leaves only its own
        // slot at 0 and the rest still fill.
        try {
            callGroupMapping[CallGroupType.CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            callGroupMapping[CallGroupType.AGORA_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ralrazo$astrology$utils$CallGroupType = callGroupMapping;
        int[] serviceTypeMapping = new int[ServiceType.values().length];
        try {
            serviceTypeMapping[ServiceType.CHAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            serviceTypeMapping[ServiceType.CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ralrazo$astrology$utils$ServiceType = serviceTypeMapping;
    }
}
