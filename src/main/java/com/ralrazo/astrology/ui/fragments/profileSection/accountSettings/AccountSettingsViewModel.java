/*
 * Declares no fields and no methods beyond the base ViewModel constructor.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.accountSettings;

import androidx.lifecycle.ViewModel;

public final class AccountSettingsViewModel extends ViewModel {

    public AccountSettingsViewModel() {
        super();
    }

}
