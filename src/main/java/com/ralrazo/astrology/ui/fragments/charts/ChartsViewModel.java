/*
 * Holds two chart state flows, both null until ChartsFlowCollector writes a list into them, so
 * observers must handle null.
 */
package com.ralrazo.astrology.ui.fragments.charts;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ChartsViewModel extends ViewModel {
    public final MutableStateFlow primaryFlow =
            StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow secondaryFlow =
            StateFlowKt.MutableStateFlow(null);
}
