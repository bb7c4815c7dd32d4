/*
 * Returns, on each call, a value from the fragment's host activity chosen by mode: modes 0 and 2
 * give its view model store, modes 1 and 3 its default creation extras, and any other mode the
 * fragment itself.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

internal class ActivityViewModelProvider(
    private val fragment: AppointmentTypeFragment,
    private val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().viewModelStore
            3 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment
        }
    }
}
