package com.ralrazo.astrology.ui.fragments.walletTransactions;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.C;
import kotlinx.coroutines.flow.I;

public final class WalletTransactionsViewModel extends ViewModel {
    public final I transactions;

    public WalletTransactionsViewModel() {
        super();
        // The transactions flow starts out as null.
        this.transactions = C.b(null);
    }
}
