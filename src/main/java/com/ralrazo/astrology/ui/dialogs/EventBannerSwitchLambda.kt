/*
 * Returns, by selector, either the result of the banner action or an activity-level input used to
 * build the ViewModel.
 */
package com.ralrazo.astrology.ui.dialogs

class EventBannerSwitchLambda(
        private val fragment: EventBannerDialogFragment,
        private val switchingField: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (switchingField) {
            0 -> {
                // Login state goes to EventBannerLambda case 1 before the dialog closes, and Unit
                // fills the Any result.
                fragment.viewModel.notifyLoginState(EventBannerLambda(fragment, 1))
                fragment.dialog?.dismiss()
                Unit
            }

            1 -> fragment.requireActivity().viewModelStore
            2 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
    }
}
