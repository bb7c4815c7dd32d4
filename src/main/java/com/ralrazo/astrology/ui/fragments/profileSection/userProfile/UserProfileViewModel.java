/*
 * Holds no state and declares no methods of its own.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.userProfile;

import androidx.lifecycle.ViewModel;

public final class UserProfileViewModel extends ViewModel {
    public UserProfileViewModel() {
        super();
    }

}
