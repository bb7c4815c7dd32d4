/*
 * Suspends while collecting the recommendation view model's state, passing each emitted value to a
 * collector built with the sheet.
 */
package com.ralrazo.astrology.ui.dialogs

import androidx.datastore.core.v

class RecommendedAstrologersCollectLambda(val sheet: RecommendedAstrologersBottomSheet) {

    suspend operator fun invoke(): Unit =
        sheet.recommendationViewModel.state.collect(v(sheet, 3))
}
