/*
 * Runs a UserProfileAddRequest through execute and posts whatever result comes back into the view
 * model's errorMessage. If id or profileData is null, the !! fails as soon as execute runs the
 * request lambda.
 */
package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import com.ralrazo.astrology.data.repositories.fragment.UserProfileAddRequest
import kotlinx.coroutines.CoroutineScope

class ProfileFetchCoroutine(
    private val id: String?,
    private val profileData: UserProfilesInfoData?,
    private val viewModel: OrderBasicDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = execute(request = { UserProfileAddRequest(id!!, profileData!!)() })
        viewModel.errorMessage.setValue(result)
    }

}
