package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer;

/**
 * Holds the profile shown on screen, with a placeholder until the real data is loaded.
 */
public final class AstrologerProfileViewModel extends ViewModel {
    public ProfessionalDataToTransfer profileData;
    public final MutableLiveData mutableProfile;
    public final MutableLiveData profile;

    public AstrologerProfileViewModel() {
        super();
        // Placeholder profile so that profileData is never null before a load.
        this.profileData = new ProfessionalDataToTransfer(null, null, null, 0, 15, null);
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        this.mutableProfile = mutableLiveData;
        this.profile = mutableLiveData;
    }
}
