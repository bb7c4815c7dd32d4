/*
 * Holds one LiveData for the booked-order result. orderBookedExposed is that same object, so
 * posting through either field reaches the same observers.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderBooked;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class OrderBookedViewModel extends ViewModel {
   public final MutableLiveData orderBooked;
   public final MutableLiveData orderBookedExposed;

   public OrderBookedViewModel() {
      this.orderBooked = new MutableLiveData();
      this.orderBookedExposed = this.orderBooked;
   }
}
