/*
 * Holds three LiveData values: payment mode, UPI app and bank name. Each is exposed through a
 * second field that points to the same object, so every holder of this ViewModel reads and writes
 * the same selections.
 */
package com.ralrazo.astrology.ui.dialogs.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DialogSharedViewModel extends ViewModel {
   public final MutableLiveData paymentMode;
   public final MutableLiveData paymentModeExposed;
   public final MutableLiveData upiApp;
   public final MutableLiveData upiAppExposed;
   public final MutableLiveData bankName;
   public final MutableLiveData bankNameExposed;

   public DialogSharedViewModel() {
      // Built with an explicit null, so the value counts as set and a new observer is called once
      // with null, which the no-argument constructor does not do.
      this.paymentMode = new MutableLiveData((Object)null);
      this.paymentModeExposed = this.paymentMode;
      this.upiApp = new MutableLiveData((Object)null);
      this.upiAppExposed = this.upiApp;
      this.bankName = new MutableLiveData((Object)null);
      this.bankNameExposed = this.bankName;
   }
}
