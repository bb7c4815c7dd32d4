package com.ralrazo.astrology.ui.dialogs.authentication

/**
 * Supplier selected by action, as VerifyOtpBottomSheetAccessor for the verify sheet: 1 gives the
 * activity's ViewModel store, 2 its creation extras, and any other value the sheet itself (the
 * owner of the sheet's own view models).
 */
class SendOtpSheetProvider(val sheet: SendOtpBottomSheet, private val action: Int) : () -> Any {
    override fun invoke(): Any {
        // requireActivity throws IllegalStateException when the sheet is detached. Any action
        // other than 1 or 2, including 0 or a negative one, returns the sheet.
        return when (action) {
            1 -> sheet.requireActivity().viewModelStore
            2 -> sheet.requireActivity().defaultViewModelCreationExtras
            else -> sheet
        }
    }
}
