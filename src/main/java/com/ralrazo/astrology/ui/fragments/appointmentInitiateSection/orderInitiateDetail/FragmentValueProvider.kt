/*
 * Returns a value picked by mode at call time: modes 0 and 2 give the activity's ViewModelStore,
 * and 1 and 3 give its default creation extras.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail

class FragmentValueProvider(val fragment: OrderInitiateDetailFragment, val mode: Int) : Function0<Any?> {
    override fun invoke(): Any {
        return when(mode){
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().viewModelStore
            3 -> fragment.requireActivity().defaultViewModelCreationExtras
            // Throws rather than returning null when the fragment has no arguments Bundle; any
            // other mode falls through and returns the fragment itself.
            4 ->  {
                fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> fragment
        }
    }
}
