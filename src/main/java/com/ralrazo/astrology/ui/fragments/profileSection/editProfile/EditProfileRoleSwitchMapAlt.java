/*
 * Holds the same mapping as EditProfileRoleSwitchMap, PROFESSIONAL to 1 and every other UserRole
 * to 0, in a separate array, so writing to one table does not change the other.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile;

import com.ralrazo.astrology.utils.UserRole;

// Ordinal lookup table for switches over UserRole.
public abstract class EditProfileRoleSwitchMapAlt {
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$UserRole;

    static {
        int[] ordinals = new int[UserRole.values().length];
        try {
            ordinals[UserRole.PROFESSIONAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$UserRole = ordinals;
    }
}
