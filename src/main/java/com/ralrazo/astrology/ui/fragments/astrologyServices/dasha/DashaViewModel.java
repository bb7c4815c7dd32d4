package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.flow.C;
import kotlinx.coroutines.flow.I;

public final class DashaViewModel extends ViewModel {
    public final ArrayList dashaList = new ArrayList();

    public final I loadState = C.b(null);

    public final I selectedDasha = C.b(null);

    /**
     * Publishing null first means observers see a change even when the same entry is reselected.
     * An out-of-range index leaves the selection null.
     */
    public final void selectDasha(int index) {
        I flow = this.selectedDasha;
        flow.f(null);
        if (this.dashaList.size() > index) {
            flow.f(this.dashaList.get(index));
        }
    }
}
