/*
 * Holds a profile in one MutableLiveData that both mutableProfile and profile point to, plus a
 * public, reassignable ProfessionalDataToTransfer that starts non-null. fetchProfile starts a
 * coroutine that passes the ledger id and this instance to ProfileLoadLambdaKt.loadProfile, and it
 * returns without waiting for that coroutine.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AstrologerProfileViewModel extends ViewModel {
    public ProfessionalDataToTransfer profileData;
    public final MutableLiveData mutableProfile;
    public final MutableLiveData profile;

    public AstrologerProfileViewModel() {
        super();
        this.profileData = new ProfessionalDataToTransfer();
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        this.mutableProfile = mutableLiveData;
        this.profile = mutableLiveData;
    }

    // Loads the profile of the ledger into profile, in the view model's scope.
    public final void fetchProfile(String ledgerId) {
        // Each call launches independently and earlier loads are not cancelled; viewModelScope
        // cancels any still running once the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ProfileLoadLambdaKt.loadProfile(ledgerId, this, continuation));
    }
}
