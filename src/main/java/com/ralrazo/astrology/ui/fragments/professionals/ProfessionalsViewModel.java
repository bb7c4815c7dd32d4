/*
 * Shares one MutableLiveData between mutableProfessionals and professionals. It starts with no
 * value and nothing in this class sets one, so observers are not called until other code sets a
 * value.
 */
package com.ralrazo.astrology.ui.fragments.professionals;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ProfessionalsViewModel extends ViewModel {
    public final MutableLiveData mutableProfessionals;
    public final MutableLiveData professionals;

    public ProfessionalsViewModel() {
        super();
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        this.mutableProfessionals = mutableLiveData;
        this.professionals = mutableLiveData;
    }

}
