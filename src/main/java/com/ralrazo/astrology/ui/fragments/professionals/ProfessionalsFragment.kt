/*
 * Shows a list of professionals in a recycler view. When the view is created, it starts a list
 * request on the view model's coroutine scope and stores the result in the view model's mutable
 * holder. It then observes the view model's professionals data with a listing callback that fills
 * a new multi-type adapter. The request lives in the view model scope, but the observer is tied to
 * the view lifecycle, so results reach the adapter only while a view exists.
 */
package com.ralrazo.astrology.ui.fragments.professionals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.ProfessionalListRequest
import com.ralrazo.astrology.databinding.AbstractRecyclerBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingCallback
import kotlinx.coroutines.launch

class ProfessionalsFragment :
    Fragment() {
    private val professionalsViewModel: ProfessionalsViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read but their values are not kept.
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding:AbstractRecyclerBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AbstractRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        professionalsViewModel.apply {
            // Runs on every view creation, so coming back from the back stack fetches the list
            // again even though the view model survives.
            viewModelScope.launch {
                mutableProfessionals.value =
                    execute { ProfessionalListRequest()() }
            }
        }
        // A fresh adapter is built for each view, so the observer below must refill it from the
        // current data.
        val adapter  = com.ralrazo.astrology.ui.adapters.MultiTypeAdapter(ChatActivityCallback(this, 10), 0.toByte())
        binding.recyclerView.adapter = adapter
        // Using viewLifecycleOwner removes this observer when the view is destroyed, so the
        // callback never touches an old binding or adapter.
        professionalsViewModel.professionals.observe(viewLifecycleOwner,
            AstroListingCallback(
                10, adapter, this
            )
        )


    }
}
