/*
 * Keeps the chain of dasha results in dashaList, the most recent result in loadState, and the
 * entry picked by selectDasha in selectedDasha.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DashaViewModel extends ViewModel {
    public final ArrayList dashaList = new ArrayList();

    public final MutableStateFlow loadState = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow selectedDasha = StateFlowKt.MutableStateFlow(null);

    public final void selectDasha(int index) {
        MutableStateFlow flow = this.selectedDasha;
        flow.setValue(null);
        // An index not below the size leaves selectedDasha null.
        if (this.dashaList.size() > index) {
            flow.setValue(this.dashaList.get(index));
        }
    }
}
