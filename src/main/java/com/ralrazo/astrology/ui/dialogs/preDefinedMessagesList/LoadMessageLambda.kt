/*
 * Runs a FetchPredefinedMessagesRequest for one message key through execute and stores the
 * returned value in the view model's _messages. The class can be passed as a suspend
 * (CoroutineScope) -> Unit block.
 */
package com.ralrazo.astrology.ui.dialogs.preDefinedMessagesList

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.FetchPredefinedMessagesRequest
import kotlinx.coroutines.CoroutineScope

// Runs the request and publishes its result to the view model.
class LoadMessageLambda(
    private val messageKey: String,
    private val viewModel: PreDefinedMessagesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the key is sent here; there is no locale or category.
        val response = execute(request = { FetchPredefinedMessagesRequest(messageKey)() })
        viewModel._messages.value = response
    }
}
