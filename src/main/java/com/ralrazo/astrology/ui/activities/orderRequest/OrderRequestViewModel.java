/*
 * Starts an order-details fetch as a coroutine scoped to this view model and exposes its outcome
 * through LiveData for observers.
 */
package com.ralrazo.astrology.ui.activities.orderRequest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


public final class OrderRequestViewModel extends ViewModel {
   public final MutableLiveData _result;
   public final MutableLiveData result;

   public OrderRequestViewModel() {
      super();
      // Both fields point at one MutableLiveData instance, so any value set through _result is
      // seen by observers of result.
      MutableLiveData liveData = new MutableLiveData<>();
      this._result = liveData;
      this.result = liveData;
   }

   /**
    * Each call launches a separate coroutine with no de-duplication, and viewModelScope cancels it
    * when the view model is cleared.
    */
   public final void fetchOrderDetails(String orderId, String userId, String astrologerId) {
      // launch the fetch in the view model's coroutine scope
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new OrderRequestFetchTask(orderId, userId, astrologerId, this).root(continuation));
   }
}
