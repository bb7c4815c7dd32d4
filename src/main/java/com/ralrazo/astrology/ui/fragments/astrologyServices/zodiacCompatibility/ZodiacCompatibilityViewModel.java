/*
 * Holds the choices for a zodiac compatibility match across configuration changes: the gender,
 * which starts as MALE, two sign slots filled with placeholder models until the user picks, and a
 * state flow that starts null.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.zodiacCompatibility;

import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.response.custom.ZodiacSignModel;
import com.ralrazo.astrology.utils.Gender;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ZodiacCompatibilityViewModel extends ViewModel {
    public Gender gender = Gender.MALE;
    public ZodiacSignModel firstSign = new ZodiacSignModel("", "", 0, false);
    public ZodiacSignModel secondSign = new ZodiacSignModel("", "", 0, false);
    public final MutableStateFlow state =
            StateFlowKt.MutableStateFlow(null);
}
