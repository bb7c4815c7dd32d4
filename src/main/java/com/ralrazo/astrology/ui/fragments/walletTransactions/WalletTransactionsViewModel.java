/*
 * Holds a single MutableStateFlow of NetworkBase that starts at null. Unlike the paired fields in
 * other view models, its only public name is writable.
 */
package com.ralrazo.astrology.ui.fragments.walletTransactions;

import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.NetworkBase;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WalletTransactionsViewModel extends ViewModel {
    public final MutableStateFlow<NetworkBase> transactions;

    public WalletTransactionsViewModel() {
        super();
        this.transactions = StateFlowKt.MutableStateFlow(null);
    }
}
