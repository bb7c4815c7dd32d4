/*
 * Shows the birth charts for the profile received through navigation arguments. onCreate splits
 * the profile's birth date and time. onViewCreated attaches a ChartsAdapter, requests a fresh load
 * each time languageView emits, and collects primaryFlow into that adapter through ChartsCollector
 * kind 0. The collector names each result from this fragment's chartTypes. Both view models are
 * activity-scoped, so their flows and live data are shared with other fragments of the same
 * activity.
 */
package com.ralrazo.astrology.ui.fragments.charts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.chat.ChatViewModel
import com.ralrazo.astrology.data.network.response.ChartsType
import com.ralrazo.astrology.ui.adapters.ChartsAdapter
import com.payu.gpay.intent.a_2
import com.ralrazo.astrology.utils.AppHelper
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch

class ChartsFragment : Fragment() {

    lateinit var binding: a_2
    val chartsViewModel: ChartsViewModel by activityViewModels()
    val chatViewModel: ChatViewModel by activityViewModels()
    val birthArgs: ChartsFragmentArgs by navArgs()
    /**
     * ChartsCollector names results by position in this list, and the same list is sent as the
     * request, so the two stay aligned.
     */
    val chartTypes: ArrayList<ChartsType> = arrayListOf(
        ChartsType("Birth Chart", "D1"),
        ChartsType("Navmansha Chart", "D9"),
        ChartsType("Sun Chart", "SUN"),
        ChartsType("Moon Chart", "Moon")
    )

    /**
     * Expected as [year, month, day]: "1990-07-15" becomes ["1990", "07", "15"], and
     * loadBirthCharts reads the day at index 2.
     */
    var birthDateParts: List<String> = emptyList()
    var birthTimeParts: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The birth date must use dashes and the birth time colons; otherwise loadBirthCharts
        // indexes past the end of these lists.
        birthDateParts = birthArgs.ledgerInfo.birthDate.split("-")
        birthTimeParts = birthArgs.ledgerInfo.birthTime.split(":")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent, and the root must be a RelativeLayout for the
        // cast below.
        val view = layoutInflater.inflate(LayoutRes.fragment_charts, null, false)
        // Throws at creation time if the layout lacks the charts RecyclerView.
        val chartsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, ResourceIds.kundli_charts_rv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ResourceIds.kundli_charts_rv)
            )
        // binding is lateinit and must be set here, before onViewCreated reads it.
        binding = a_2(view as RelativeLayout, chartsRecyclerView, 20, false)
        return binding.b_2 as RelativeLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for each view instance, so data shown in an earlier view is not
        // carried over.
        val adapter = ChartsAdapter()

        (binding.c_2 as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // Every emission of languageView reloads all charts with the configured kundli key; the
        // language sent is always "en".
        chatViewModel.languageView.observe(viewLifecycleOwner) {
            // The date and time parts prepared in onCreate are passed on unchanged.
            chartsViewModel.loadBirthCharts(
                kundliKey = AppHelper.getConfigFromPref()?.kundli_key.toString(),
                chartTypes = chartTypes,
                language = "en",
                profile = birthArgs.ledgerInfo,
                birthDateParts = birthDateParts,
                birthTimeParts = birthTimeParts
            )
        }

        // Collection is tied to the view lifecycle and stops when the view is destroyed. The
        // fragment is passed as extra so the collector can read chartTypes.
        viewLifecycleOwner.lifecycleScope.launch {
            chartsViewModel.primaryFlow.collect(ChartsCollector(0, adapter, this@ChartsFragment))
        }
    }

}
