/*
 * Returns one of several objects the fragment needs lazily, chosen by index. Index 0 inflates and
 * binds the services layout. Indices 1 and 2 return the activity's view model store and default
 * creation extras. Any other index returns the fragment itself for use as a ViewModelStoreOwner.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices

import com.ralrazo.astrology.R
import com.ralrazo.astrology.databinding.FragmentAstrologyServicesBinding

class ServicesFragmentProviderLambda(private val fragment: AstrologyServicesFragment, private val index: Int): () -> Any  {
    override operator fun invoke(): kotlin.Any  {
        val result: kotlin.Any
        when(index){
            0 -> {
                // bind() throws "Missing required view with ID: ..." for the first absent view
                result = FragmentAstrologyServicesBinding.bind(
                    fragment.layoutInflater.inflate(
                        R.layout.fragment_astrology_services,
                        null,
                        false
                    )
                )
            }
            // requireActivity throws when the fragment is not attached, so indices 1 and 2 only
            // work after attachment.
            1 -> result =  fragment.requireActivity().viewModelStore
            2 -> result =  fragment.requireActivity().defaultViewModelCreationExtras
            else -> result =  fragment
        }
        return result
    }
}
