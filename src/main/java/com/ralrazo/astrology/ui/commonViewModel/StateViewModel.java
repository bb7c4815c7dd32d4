/*
 * Holds one MutableStateFlow that starts at null; state and mutableState are the same flow, so a
 * write through either is seen by collectors of both.
 */
package com.ralrazo.astrology.ui.commonViewModel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateViewModel extends ViewModel {
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow state = mutableState;
}
