/*
 * An application-aware view model that only holds the Application it is given.
 */
package com.ralrazo.astrology.ui.activities.payment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class PaymentViewModel extends AndroidViewModel {
   public PaymentViewModel(Application application) {
      super(application);
   }
}
