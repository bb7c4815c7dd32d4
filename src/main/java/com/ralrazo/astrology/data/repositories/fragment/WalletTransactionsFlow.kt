/*
 * Exposes the wallet history request as a cold Flow that emits one wrapped result each time it is
 * collected.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

val WalletTransactionsFlow: Flow<NetworkBase> = flow {
    // Since the flow is cold, every new collector triggers a fresh network request.
    val result = execute {
        WalletTransactionsRequest().invoke()
    }
    emit(result)
}
