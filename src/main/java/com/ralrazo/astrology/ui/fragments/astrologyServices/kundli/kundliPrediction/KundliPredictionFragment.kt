/*
 * Shows the kundli prediction lists: one list for a plain kundli, or a second partner list for a
 * match, picked by the shared view model's kundliType. onCreate asks the view model for the
 * details in English, and onViewCreated wires the lists and starts collecting flow12, plus flow13
 * for a match. Each collector is handed the fragment itself and reaches the public adapters and
 * item lists through it. Collection runs in the view lifecycle scope, so it stops when the view is
 * destroyed and restarts on the next view.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliPrediction

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrazo.astrology.databinding.KundliPredictionBinding
import com.ralrazo.astrology.ui.adapters.common.ItemTypeAdapter
import com.ralrazo.astrology.utils.KundliType
import com.ralrazo.astrology.utils.LanguageOption
import com.payu.gpay.utils.b
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.getKundliDeatils
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.getProfileDetails
import kotlinx.coroutines.launch

class KundliPredictionFragment : Fragment() {

    /**
     * Comes from the app-wide store, so this is the same instance the result host clears and it
     * outlives this fragment.
     */
    private val viewModel by lazy(KundliViewModelInitializer)

    /**
     * Created once per fragment instance, so onCreateView returns the same root each time the view
     * is recreated.
     */
    private val binding by lazy {
        KundliPredictionBinding.inflate(layoutInflater)
    }

    val predictionAdapter by lazy  {
        ItemTypeAdapter(2)

    }

    val matchAdapter by lazy {
        ItemTypeAdapter(2)
    }

    /**
     * Kept on the fragment and not on the view, so the rows survive view recreation until
     * onViewCreated clears them.
     */
    @JvmField val predictionItems = ArrayList<Any>()

    @JvmField val matchItems = ArrayList<Any>()

    /**
     * With nested scrolling off, the list does not run its own nested scroll and leaves scrolling
     * to an enclosing container.
     */
    private fun setupRecyclerView() {
        binding.myKundliPredcitionRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = predictionAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation; an unknown type sends no
        // request.
        when(viewModel.kundliType){
            KundliType.KUNDLI -> {
                viewModel.getKundliDeatils(LanguageOption.ENGLISH.value.languageCode)
            }
            KundliType.KUNDLI_MATCH -> {
                viewModel.getKundliDeatils(LanguageOption.ENGLISH.value.languageCode)
                viewModel.getProfileDetails(LanguageOption.ENGLISH.value.languageCode)
            }
            else ->{

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.layoutTransition =
            LayoutTransition()
        // The lists outlive the view while collection restarts with it; a state flow hands its
        // current value to each new collector, so a stored result of six rows would become 12
        // without this clear.
        predictionItems.clear()
        matchItems.clear()
        when(viewModel.kundliType){
            KundliType.KUNDLI -> {
                setupRecyclerView()
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each success adds six rows to predictionItems and hands them to the adapter.
                    viewModel.flow12.collect(KundliPredictionCollector(this@KundliPredictionFragment, 0))
                }
                // A plain kundli has no partner, so only the first card stays shown.
                binding.myKundliPredcitionCv.isVisible = true
                binding.partnerKundliPredcitionCv.apply {
                    b.hide(this)
                }

            }
            KundliType.KUNDLI_MATCH -> {
                // The first list is set up exactly as for a plain kundli; only the partner list is
                // added.
                setupRecyclerView()
                binding.partnerKundliPredcitionRv.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = matchAdapter
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.flow12.collect(KundliPredictionCollector(this@KundliPredictionFragment, 0))
                }
                // Runs in its own coroutine next to the flow12 collector, and its collector is
                // built with 1 where flow12's uses 0.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.flow13.collect(KundliPredictionCollector(this@KundliPredictionFragment, 1))
                }
                binding.myKundliPredcitionCv.isVisible = true
                binding.partnerKundliPredcitionCv.isVisible = true
            }
            else ->{

            }
        }
    }
}
