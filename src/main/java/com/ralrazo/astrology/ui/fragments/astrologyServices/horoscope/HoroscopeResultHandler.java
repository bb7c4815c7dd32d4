package com.ralrazo.astrology.ui.fragments.astrologyServices.horoscope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.response.custom.ZodiacSignModel;

import kotlinx.coroutines.N;
import kotlinx.coroutines.flow.C;
import kotlinx.coroutines.flow.I;

/**
 * Holds the latest horoscope result in a state flow that starts as null, so observers can tell
 * "not yet loaded" from a response.
 */
public final class HoroscopeResultHandler extends ViewModel {
    public final I state = C.b(null);

    public final void fetch(String lang, ZodiacSignModel sign, String key) {
        N.i(ViewModelKt.getViewModelScope(this), null, null, new HoroscopeSignLambda(lang, sign, key, this, null), 3);
    }
}
