/*
 * Executes an AiForChatRequest and stores the whole execute result, whatever its outcome, in
 * errorLiveData.
 */
package com.ralrazo.astrology.ui.activities.home

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.AiForChatRequest

class LoadDataCoroutine(private val viewModel: HomeViewModel) {
	suspend fun invoke() {
		val result = execute { AiForChatRequest()() }
		viewModel.errorLiveData.value = result
	}
}
