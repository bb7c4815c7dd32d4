/*
 * Requests a BalanceBeforeOrderCall with paging, country, state and latLong values, then stores
 * the result in the view model's astrologersLiveData.
 */
package com.ralrazo.astrology.ui.commonViewModel

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.common.BalanceBeforeOrderCall

suspend fun submitCoroutine(pageNumber: Int, pageSize: Int, countryName: String, stateId: Int, latLong: Float, viewModel: AstrologerListViewModel) {
    // Page values are sent as decimal strings, so pageNumber 2 becomes "2", while stateId and
    // latLong pass through unchanged.
    val result = execute(
        request = BalanceBeforeOrderCall(
            pageNumber.toString(),
            pageSize.toString(),
            countryName,
            stateId,
            latLong
        )
    )

    viewModel.astrologersLiveData.value = result
}
