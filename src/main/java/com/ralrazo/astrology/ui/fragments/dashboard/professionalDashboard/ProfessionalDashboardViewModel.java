/*
 * Holds three LiveData results for the professional dashboard, each also exposed under a second
 * name that refers to the same object, and starts the ledger load by passing this view model and
 * the ledger id to loadLedgerCoroutine.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public final class ProfessionalDashboardViewModel extends ViewModel {

    public final MutableLiveData primaryResult = new MutableLiveData<>();
    public final MutableLiveData primaryResultLive = primaryResult;

    public final MutableLiveData secondaryResult = new MutableLiveData<>();
    public final MutableLiveData secondaryResultLive = secondaryResult;

    public final MutableLiveData tertiaryResult = new MutableLiveData<>();
    public final MutableLiveData tertiaryResultLive = tertiaryResult;

    public final void loadProfessionalData(String ledgerId) {
        LedgerLoadCoroutineKt.loadLedgerCoroutine(this, ledgerId);
    }
}
