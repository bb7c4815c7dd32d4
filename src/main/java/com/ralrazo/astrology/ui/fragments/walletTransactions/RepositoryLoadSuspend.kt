package com.ralrazo.astrology.ui.fragments.walletTransactions

import androidx.datastore.core.v
import com.ralrazo.astrology.data.repositories.fragment.WalletTransactionsFlow
import kotlinx.coroutines.CoroutineScope

/** Reloads the wallet transactions into the view model's transactions state. */
class RepositoryLoadSuspend(
    private val viewModel: WalletTransactionsViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used; kind 24 picks the transactions state that receives each collected result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        WalletTransactionsFlow.collect(v(viewModel, 24))
    }
}
