package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsFill

import com.ralrazo.astrology.R
import com.ralrazo.astrology.databinding.FragmentKundliBinding
import com.ralrazo.astrology.ui.adapters.UserProfilesAdapter
import kotlin.jvm.internal.Lambda

// Produces the fragment's lazily created objects, chosen by caseIndex
class KundliFragmentSupplier(private val fragment: KundliFragment, private val caseIndex: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * 0 gives the binding, 1 and 2 give the my and partner adapters, 3 to 5 give the activity
     * store, its creation extras and the arguments. Any other index returns the fragment.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                return FragmentKundliBinding.bind(fragment.layoutInflater.inflate(R.layout.fragment_kundli, null, false))
            }
            1 -> {
                // The flag says which row this adapter serves; a tap picks the user's profile, or
                // opens the add-profile sheet for the blank entry (KundliFragmentLambda case 3).
                return UserProfilesAdapter(fragment.screenWidth, true) { data ->
                    KundliFragmentLambda(fragment, 3).invoke(data)
                }
            }
            2 -> {
                // Partner adapter; a tap picks the partner's profile instead.
                return UserProfilesAdapter(fragment.screenWidth, false) { data ->
                    KundliFragmentLambda(fragment, 7).invoke(data)
                }
            }
            3 -> {
                return fragment.requireActivity().viewModelStore
            }
            4 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            5 -> {
                // Throws rather than returning null when the fragment was created without
                // arguments.
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> return fragment
        }
    }
}
