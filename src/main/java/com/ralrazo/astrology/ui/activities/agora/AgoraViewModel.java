package com.ralrazo.astrology.ui.activities.agora;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Live data of the call screen; each source is also exposed under a second name.
 */
public final class AgoraViewModel extends ViewModel {

    public final MutableLiveData statusLiveData = new MutableLiveData();
    /**
     * Alias of statusLiveData: the same instance, so a value posted through either name reaches
     * observers of both.
     */
    public final MutableLiveData statusData = statusLiveData;

    public final MutableLiveData resultLiveData = new MutableLiveData();
    /**
     * Alias of resultLiveData, the same instance.
     */
    public final MutableLiveData resultData = resultLiveData;

    /**
     * Reports the call as complete with its note; the answer goes to statusLiveData.
     */
    public final void fetchAgoraStrings(String appointmentId, String orderId, String statusNote) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FetchAgoraStringsCoroutine(appointmentId, orderId, statusNote, this));
    }
}
