/*
 * Runs a DeletePredefinedMessagesRequest for one message key and locale through execute and writes
 * the returned value into the view model's errorData. The class can be passed as a suspend
 * (CoroutineScope) -> Unit block.
 */
package com.ralrazo.astrology.ui.dialogs.preDefinedMessagesList

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.DeletePredefinedMessagesRequest
import kotlinx.coroutines.CoroutineScope

// Runs the request and publishes its result to the view model.
class LoadMessageListLambda(
    private val messageKey: String,
    private val messageLocale: String,
    private val viewModel: PreDefinedMessagesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the key and locale are sent; there is no category.
        val response = execute(request = { DeletePredefinedMessagesRequest(messageKey, messageLocale)() })
        viewModel.errorData.value = response
    }
}
