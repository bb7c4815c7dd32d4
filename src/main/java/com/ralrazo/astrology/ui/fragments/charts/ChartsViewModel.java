package com.ralrazo.astrology.ui.fragments.charts;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.C;
import kotlinx.coroutines.flow.I;

/**
 * Both flows start at null, so collectors must handle a null list before the first emission.
 */
public final class ChartsViewModel extends ViewModel {
    public final I primaryFlow =
            C.b(null);
    public final I secondaryFlow =
            C.b(null);
}
