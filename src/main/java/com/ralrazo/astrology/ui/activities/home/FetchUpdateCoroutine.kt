/*
 * Executes a WalletBalanceRequest built from query and stores the whole execute result, success or
 * not, in resultLiveData.
 */
package com.ralrazo.astrology.ui.activities.home

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.WalletBalanceRequest

class FetchUpdateCoroutine(
	private val query: String,
	private val viewModel: HomeViewModel
) {
	suspend fun invoke() {
		val result = execute { WalletBalanceRequest(query)() }
		viewModel.resultLiveData.value = result
	}
}
