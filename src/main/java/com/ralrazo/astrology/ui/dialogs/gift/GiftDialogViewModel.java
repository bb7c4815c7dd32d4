package com.ralrazo.astrology.ui.dialogs.gift;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService;

/**
 * Holds the page counter and the last list response; results are posted to resultData and read
 * through resultDataExposed.
 */
public final class GiftDialogViewModel extends ViewModel {
   public int page;
   public AstroListResponseDataService astroListResponse;
   public final MutableLiveData resultData;
   public final MutableLiveData resultDataExposed;

   public GiftDialogViewModel() {
      this.resultData = new MutableLiveData();
      // Both fields are the same LiveData, so a value set on one is seen by observers of the
      // other.
      this.resultDataExposed = this.resultData;
   }
}
