package com.ralrazo.astrology.ui.dialogs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer;

/**
 * Holds the data for professionals and a state flow that starts as null.
 */
public final class ProfessionalViewModel extends ViewModel {
    public ProfessionalDataToTransfer professionalData;
    public final kotlinx.coroutines.flow.I state = kotlinx.coroutines.flow.C.b(null);

    public ProfessionalViewModel() {
        // The mask 15 makes the constructor use its default values for the first four parameters.
        this.professionalData = new ProfessionalDataToTransfer(null, null, null, 0, 15, null);
    }

    public final void fetchProfessionals() {
        kotlinx.coroutines.N.i(ViewModelKt.getViewModelScope(this), null, null, new FetchProfessionalsCoroutine(this, null), 3);
    }
}
