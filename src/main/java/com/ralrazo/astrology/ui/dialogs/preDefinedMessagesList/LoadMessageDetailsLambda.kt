/*
 * Builds a SavePredefinedMessageRequest from a key, locale and category, runs it through execute,
 * and stores whatever execute returns in the view model's _selectedMessagesData. The class can be
 * passed anywhere a suspend (CoroutineScope) -> Unit block is expected.
 */
package com.ralrazo.astrology.ui.dialogs.preDefinedMessagesList

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.SavePredefinedMessageRequest
import kotlinx.coroutines.CoroutineScope

// Runs the request and publishes its result to the view model.
class LoadMessageDetailsLambda(
    private val messageKey: String,
    private val messageLocale: String,
    private val messageCategory: String,
    private val viewModel: PreDefinedMessagesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request is built and invoked inside the block given to execute, so nothing is sent
        // until execute runs that block.
        val response = execute(request = { SavePredefinedMessageRequest(messageKey, messageLocale, messageCategory)() })
        viewModel._selectedMessagesData.value = response
    }
}
