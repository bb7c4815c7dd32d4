/*
 * Keeps the profile form's values and two LiveData outputs, each exposed through a second field
 * that points to the same object. It starts profile coroutines on the ViewModel scope and hands
 * each one this instance, which is how it reaches these fields.
 */
package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.response.UserProfilesInfoData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OrderBasicDetailViewModel extends ViewModel {
   public String firstName = "";
   public String lastName = "";
   /**
    * Starts as Male. OrderDetailsRadioListener type 0 overwrites it only when one of the two
    * gender buttons is checked, so an untouched group keeps this value.
    */
   public String gender = "Male";
   public final MutableLiveData submitResult;
   public final MutableLiveData submitResultExposed;
   public final MutableLiveData errorMessage;
   public final MutableLiveData errorMessageExposed;

   public OrderBasicDetailViewModel() {
      this.submitResult = new MutableLiveData();
      // Same object as submitResult, not a read-only copy.
      this.submitResultExposed = this.submitResult;
      this.errorMessage = new MutableLiveData();
      this.errorMessageExposed = this.errorMessage;
   }

   public final void checkProfileStatus(String userId) {
      // Every call launches a separate coroutine and nothing cancels an earlier check. The whole
      // scope ends when the ViewModel is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new ProfileStatusFetchCoroutine(userId, this).invoke(scope, continuation));
   }

   /**
    * Saves the profile for the ledger (ProfileFetchCoroutine); the result arrives through
    * errorMessage.
    */
   public final void addLedgerProfile(String ledgerId, UserProfilesInfoData profile) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new ProfileFetchCoroutine(ledgerId, profile, this).invoke(scope, continuation));
   }
}
