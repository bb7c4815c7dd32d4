/*
 * Gives the review sheet its host activity's default ViewModel factory; requireActivity throws if
 * the sheet is detached.
 */
package com.ralrazo.astrology.ui.dialogs

import androidx.lifecycle.ViewModelProvider

class ReviewSheetFactoryLambda(
    private val switchingField: ReviewBottomSheet
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return switchingField.requireActivity().defaultViewModelProviderFactory
    }
}
