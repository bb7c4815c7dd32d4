/*
 * Holds payout results in one MutableLiveData that both mutablePayouts and payouts point to.
 * loadPayouts starts a coroutine that passes its int argument and this instance to a new
 * PayoutHistoryLoader.
 */
package com.ralrazo.astrology.ui.fragments.payoutHistory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PayoutHistoryViewModel extends ViewModel {
    public final MutableLiveData mutablePayouts;
    public final MutableLiveData payouts;

    public PayoutHistoryViewModel() {
        super();
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        this.mutablePayouts = mutableLiveData;
        this.payouts = mutableLiveData;
    }

    // Launches the payout fetch in the view model's scope.
    public final void loadPayouts(int i) {
        // Every call creates a new loader and coroutine without cancelling earlier ones;
        // viewModelScope cancels any still running once the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new PayoutHistoryLoader(i, this).load(continuation));
    }
}
