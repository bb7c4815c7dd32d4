/*
 * Holds slot state for the slot selection screen and starts the booking request. bookSlot hands
 * its six string arguments and this ViewModel to LoadSlotDataSuspendLambda and runs its loadSlots
 * in a coroutine, returning at once without waiting for the booking.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SlotSelectionViewModel extends ViewModel {
  /**
   * Kept on the ViewModel, so the list outlives configuration changes of the screen.
   */
  public final ArrayList slotList = new ArrayList();

  public final MutableLiveData mutableResult;

  /**
   * Same object as mutableResult, so observers of result see each value set through mutableResult.
   */
  public final MutableLiveData result;

  public SlotSelectionViewModel() {
    MutableLiveData mutableLiveData = new MutableLiveData();
    this.mutableResult = mutableLiveData;
    this.result = mutableLiveData;
  }

  public final void bookSlot(
      String slotId,
      String stateId,
      String cityId,
      String ledgerId,
      String slotStatus,
      String date) {
    // The booking runs in the ViewModel scope and is cancelled when the ViewModel is cleared.
    BuildersKt.launch(
        ViewModelKt.getViewModelScope(this),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        (scope, continuation) -> new LoadSlotDataSuspendLambda(
            slotId, stateId, cityId, ledgerId, slotStatus, date, this).loadSlots(continuation));
  }
}
