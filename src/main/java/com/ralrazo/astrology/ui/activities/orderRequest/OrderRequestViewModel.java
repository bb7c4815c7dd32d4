package com.ralrazo.astrology.ui.activities.orderRequest;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.N;

/**
 * The view model keeps one LiveData for the fetched order details.
 */
public final class OrderRequestViewModel extends ViewModel {
   public final MutableLiveData _result;
   public final MutableLiveData result;

   public OrderRequestViewModel() {
      super();
      // The same instance is stored in both fields, so a post to _result is what observers of
      // result see.
      MutableLiveData liveData = new MutableLiveData<>();
      this._result = liveData;
      this.result = liveData;
   }

   /**
    * The task runs in viewModelScope, so it is cancelled when the view model is cleared.
    */
   public final void fetchOrderDetails(String orderId, String userId, String astrologerId) {
      // launch the fetch in the view model's coroutine scope
      N.i(ViewModelKt.getViewModelScope(this), null, null, new FetchOrderDetailsTask(orderId, userId, astrologerId, this, null), 3);
   }
}
