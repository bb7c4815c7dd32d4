package com.ralrazo.astrology.ui.commonViewModel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.C;
import kotlinx.coroutines.flow.I;

/**
 * Both fields refer to the same state flow, which starts out holding null until a value is set.
 */
public final class StateViewModel extends ViewModel {
    public final I mutableState = C.b(null);
    public final I state = mutableState;
}
