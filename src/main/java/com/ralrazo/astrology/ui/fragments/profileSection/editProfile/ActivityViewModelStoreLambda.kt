/*
 * Returns the host activity's view-model store or its default creation extras, picked by an
 * integer variant.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

class ActivityViewModelStoreLambda(
    private val fragment: EditProfileFragment,
    private val variant: Int,
) : () -> Any {
    /**
     * Variants 0 and 2 return the store, while 1 and every other value return the extras;
     * requireActivity throws if the fragment is detached.
     */
    override fun invoke(): Any = when (variant) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
