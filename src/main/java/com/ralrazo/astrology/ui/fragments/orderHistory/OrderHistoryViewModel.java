/*
 * Exposes order results through one MutableLiveData that both mutableOrders and orders point to.
 * fetchOrders starts a coroutine that passes its arguments, together with this instance, to
 * OrderHistoryFetcher.
 */
package com.ralrazo.astrology.ui.fragments.orderHistory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OrderHistoryViewModel extends ViewModel {
    public final MutableLiveData mutableOrders;
    public final MutableLiveData orders;

    public OrderHistoryViewModel() {
        super();
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        this.mutableOrders = mutableLiveData;
        this.orders = mutableLiveData;
    }

    // Launches the order fetch in the view model's scope.
    public final void fetchOrders(int orderFor, String productCategory) {
        // The fetcher takes productCategory before orderFor, the reverse of this method's order.
        // Each call starts a new coroutine without cancelling earlier ones, and viewModelScope
        // cancels every coroutine still running once the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new OrderHistoryFetcher(productCategory, orderFor, this).fetch(continuation));
    }
}
