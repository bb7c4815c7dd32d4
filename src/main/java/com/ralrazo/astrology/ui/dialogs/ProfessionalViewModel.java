/*
 * Holds a ProfessionalDataToTransfer value and a state flow that starts at null. It runs
 * FetchProfessionalsCoroutine in the view model's scope with this view model as its receiver, so
 * the work is cancelled when the view model is cleared.
 */
package com.ralrazo.astrology.ui.dialogs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProfessionalViewModel extends ViewModel {
    public ProfessionalDataToTransfer professionalData;
    /**
     * Starts at null, so collectors see null until something sets a value.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);

    public ProfessionalViewModel() {
        // The default values of all four fields.
        this.professionalData = new ProfessionalDataToTransfer("", "", "", 0);
    }

    public final void fetchProfessionals() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new FetchProfessionalsCoroutine(this).invoke(scope, continuation));
    }
}
