/*
 * Returns either part of the host activity's ViewModel setup or the fragment itself, chosen by the
 * caseIndex fixed at construction. The result is typed as Any, so callers must cast it. Each call
 * reads from the activity anew.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

// Even cases give the activity's store, odd cases its creation extras, the rest the fragment itself.
class FragmentViewModelStoreProvider (private val fragment: ProfessionalDashboardFragment, private val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        return when(caseIndex){
            0->{
                fragment.requireActivity().viewModelStore
            }
            1->{
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            2->{
                fragment.requireActivity().viewModelStore
            }
            3->{
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            4->{
                fragment.requireActivity().viewModelStore
            }
            5->{
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            else->{
                // Indices outside 0 to 5, such as 6 or -1, land here and get the fragment.
                fragment
            }
        }

    }
}
