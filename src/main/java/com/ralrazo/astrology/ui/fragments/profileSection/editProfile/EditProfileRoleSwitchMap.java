/*
 * Maps only UserRole.PROFESSIONAL's ordinal to 1; NONE and CLIENT keep the array default of 0.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile;

import com.ralrazo.astrology.utils.UserRole;

// Ordinal lookup table for switches over UserRole.
public abstract class EditProfileRoleSwitchMap {
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$UserRole;

    static {
        int[] ordinals = new int[UserRole.values().length];
        // The try lets class initialisation finish, with the slot left at 0, if PROFESSIONAL is
        // missing from UserRole at run time.
        try {
            ordinals[UserRole.PROFESSIONAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ralrazo$astrology$utils$UserRole = ordinals;
    }
}
