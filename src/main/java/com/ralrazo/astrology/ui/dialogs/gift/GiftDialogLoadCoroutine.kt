/*
 * Suspends while execute runs a BottomSheetItemsFetch for queryId, then assigns its result to the
 * view model's resultData.
 */
package com.ralrazo.astrology.ui.dialogs.gift

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.bottomsheet.BottomSheetItemsFetch

suspend fun loadGiftDialogResult(queryId: String, viewModel: GiftDialogViewModel) {
    val result = execute(
        request = BottomSheetItemsFetch(queryId)
    )
    viewModel.resultData.value = result
}
