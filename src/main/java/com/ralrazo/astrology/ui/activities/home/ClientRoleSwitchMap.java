/*
 * Gives only UserRole.CLIENT a case number, 1; every other role's ordinal reads 0.
 */
package com.ralrazo.astrology.ui.activities.home;

import com.ralrazo.astrology.utils.UserRole;

/**
 * Ordinal lookup table for switches over {@link UserRole}.
 */
public abstract class ClientRoleSwitchMap {
    /**
     * Has one slot per UserRole constant, filled when the class first initializes.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$UserRole;

    static {
        int[] is = new int[UserRole.values().length];
        try {
            is[UserRole.CLIENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$UserRole = is;
    }
}
