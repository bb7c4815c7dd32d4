/*
 * Runs a UserProfilesRequest for the given id through execute and posts the result into the view
 * model's submitResult. A null id fails at the !! when execute invokes the request lambda.
 */
package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.UserProfilesRequest
import kotlinx.coroutines.CoroutineScope

class ProfileStatusFetchCoroutine(
    private val id: String?,
    private val viewModel: OrderBasicDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = execute(request = { UserProfilesRequest(id!!)() })
        viewModel.submitResult.setValue(result)
    }

}
