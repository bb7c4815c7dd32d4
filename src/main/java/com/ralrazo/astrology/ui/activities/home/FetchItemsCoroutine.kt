/*
 * Runs the items request for a category and sub-category and, only on Success, puts the response's
 * data into orderLiveData and its mode into callLiveData. A null body sets both values to null,
 * and any other result leaves them untouched.
 */
package com.ralrazo.astrology.ui.activities.home

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.ItemsModel
import com.ralrazo.astrology.data.repositories.fragment.ItemsFetchCall

class FetchItemsCoroutine(
    private val category: String,
    private val subCategory: String,
    private val viewModel: HomeViewModel
) {
    suspend fun invoke() {
        val result = execute(request = ItemsFetchCall(category, subCategory))
        if (result is Success) {
            val data: ItemsModel? = result.data as ItemsModel?
            viewModel.orderLiveData.value = data?.data
            viewModel.callLiveData.value = data?.mode
        }
    }
}
