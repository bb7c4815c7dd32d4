/*
 * Runs one horoscope prediction request at a time in the view model's scope. Each call cancels the
 * earlier job if one exists, then launches a new coroutine. The coroutine body is
 * horoscopeSignLambda, which receives the language, sign, key and this handler. resultFlow starts
 * as null.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.horoscope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.response.custom.ZodiacSignModel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HoroscopeResultHandler extends ViewModel {
    public final MutableStateFlow resultFlow = StateFlowKt.MutableStateFlow(null);
    private Job predictionJob;

    public final void fetchPrediction(String lang, ZodiacSignModel sign, String key) {
        // Cancel first, so the earlier coroutine is stopped before the only reference to its job
        // is overwritten by the new launch.
        if (predictionJob != null) {
            predictionJob.cancel((CancellationException) null);
        }
        predictionJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> HoroscopeSignLambdaKt.horoscopeSignLambda(lang, sign, key, this, continuation));
    }
}
