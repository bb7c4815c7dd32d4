/*
 * Sends a WalletOrderCompleteCall built from the order, birth details and paging values, waits for
 * execute to finish, then stores the result in the view model's loadingLiveData.
 */
package com.ralrazo.astrology.ui.commonViewModel

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.repositories.common.WalletOrderCompleteCall

suspend fun astroListCoroutine(
    orderId: AstroListResponseDataService, firstName: String, lastName: String, birthDate: String,
    birthTime: String, birthPlace: String, birthCountry: String, birthState: String, status: String,
    pageNumber: Int, pageSize: Int, viewModel: AstrologerListViewModel
) {
    // Arguments are passed by position in a different order from this function's parameters, so
    // any edit must follow the call's own parameter order.
    val result = execute(
        true,
        request = WalletOrderCompleteCall(
            orderId,
            pageNumber,
            birthCountry,
            lastName,
            birthTime,
            birthDate,
            firstName,
            birthPlace,
            birthState,
            status,
            pageSize
        )
    )

    // Assigning value rather than using postValue needs this coroutine to run on the main thread.
    viewModel.loadingLiveData.value = result
}
