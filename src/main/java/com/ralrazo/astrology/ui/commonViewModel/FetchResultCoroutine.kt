/*
 * Runs an AstroCategoryListRequest through execute and stores the result in the view model's
 * itemsLiveData.
 */
package com.ralrazo.astrology.ui.commonViewModel

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.AstroCategoryListRequest

suspend fun fetchResultCoroutine(viewModel: ItemListViewModel) {
    val result = execute { AstroCategoryListRequest()() }

    viewModel.itemsLiveData.value = result
}
