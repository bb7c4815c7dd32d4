/*
 * Holds the gift dialog's state and starts loading through loadGiftDialogResult on the ViewModel's
 * coroutine scope. It passes the country id and this instance, which is how the coroutine reaches
 * the fields.
 */
package com.ralrazo.astrology.ui.dialogs.gift;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GiftDialogViewModel extends ViewModel {
   public int page;
   public AstroListResponseDataService astroListResponse;
   public final MutableLiveData resultData;
   public final MutableLiveData resultDataExposed;

   public GiftDialogViewModel() {
      this.resultData = new MutableLiveData();
      // Both fields point to the same MutableLiveData, so a value posted through either one
      // reaches the same observers.
      this.resultDataExposed = this.resultData;
   }

   /**
    * Loads the gift items for the country (loadGiftDialogResult); the result goes to resultData.
    */
   public final void getGiftList(String countryId) {
      // Each call launches a new coroutine and leaves any earlier load running. All of them are
      // cancelled when the ViewModel is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> GiftDialogLoadCoroutineKt.loadGiftDialogResult(countryId, this, continuation));
   }
}
