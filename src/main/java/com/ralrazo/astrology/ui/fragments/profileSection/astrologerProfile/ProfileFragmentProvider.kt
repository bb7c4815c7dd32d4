/*
 * Supplies objects for the profile fragment by type code. Code 0 gives a ServiceAdapter whose
 * clicks go to handler action 2, code 1 the activity's ViewModelStore, code 2 the activity's
 * default creation extras, code 3 the fragment's arguments, and any other code the fragment
 * itself.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import com.ralrazo.astrology.ui.adapters.ServiceAdapter

class ProfileFragmentProvider(private val fragment: AstrologerProfileFragment, private val type:Int): () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val widthPixels = fragment.context?.resources?.displayMetrics!!.widthPixels
                ServiceAdapter(ProfileActionHandler(fragment, 2))
            }

            1 -> {
                fragment.requireActivity().viewModelStore
            }

            2 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            3 -> {
                // Missing arguments throw IllegalStateException instead of returning null.
                fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            else -> fragment
        }
    }

}
