/*
 * Loads and shows kundli charts for one person, or for both people in a kundli match. It reads the
 * mode, birth details and language from a KundliViewModel held by a shared store owner. onCreate
 * asks ChartsViewModel to load the four chart types in chartTypes, using the primary loader and,
 * for a match, also the alternate loader. onViewCreated then binds each RecyclerView to its own
 * adapter. It collects primaryFlow and secondaryFlow through ChartsEmitter instances tagged 0 and
 * 1.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliCharts

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrazo.astrology.data.network.response.ChartsType
import com.ralrazo.astrology.databinding.KundliChartsBinding
import com.ralrazo.astrology.ui.adapters.ChartsAdapter
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.KundliViewModel
import com.ralrazo.astrology.ui.fragments.charts.ChartsViewModel
import com.ralrazo.astrology.ui.fragments.charts.loadKundliCharts
import com.ralrazo.astrology.ui.fragments.charts.loadKundliChartsAlt
import com.ralrazo.astrology.utils.AppContextHolder
import com.ralrazo.astrology.utils.KundliType
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

class KundliChartsFragment : Fragment() {

    /**
     * Built from AppContextHolder.storeOwner rather than this fragment, so kundliType, the params
     * and the language come from an owner that outlives this screen. NewInstanceFactory needs
     * KundliViewModel to have a no-argument constructor.
     */
    private val kundliViewModel: KundliViewModel by lazy {
        ViewModelProvider(AppContextHolder.storeOwner, ViewModelProvider.NewInstanceFactory()).get(
            KundliViewModel::class.java
        )
    }
    /**
     * Scoped to this fragment, so its flows hold the results of the loads started in onCreate for
     * as long as this fragment instance lives.
     */
    private val chartsViewModel : ChartsViewModel by viewModels()


    /**
     * Each entry pairs a display name with a chart code, and the same list is requested for both
     * people in a match.
     */
    val chartTypes=ArrayList<ChartsType>().apply {
        add(ChartsType("Birth Chart","D1"))
        add(ChartsType("Navmansha Chart","D9"))
        add(ChartsType("Sun Chart","SUN"))
        add(ChartsType("Moon Chart","Moon"))
    }

    /**
     * Inflated once per fragment instance, so if the view is recreated, onCreateView returns the
     * same root again.
     */
    private val binding :KundliChartsBinding by lazy {
        KundliChartsBinding.inflate(layoutInflater)
    }
    val myChartsAdapter:ChartsAdapter by lazy {
        ChartsAdapter()
    }
    val partnerChartsAdapter:ChartsAdapter by lazy {
        ChartsAdapter()
    }
    /**
     * Loading starts before any view exists; the results are read later from the flows collected
     * in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chartType=chartTypes
        when (kundliViewModel.kundliType) {
            KundliType.KUNDLI -> {
                // Falls back to the Hindi language code when the live data or its value is null.
                val languageId=kundliViewModel.languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode
                val kundliDetail=kundliViewModel.kundliParams
                chartsViewModel.loadKundliCharts(chartType,kundliDetail,languageId)
            }
            KundliType.KUNDLI_MATCH -> {
                val languageId=kundliViewModel.languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode
                val kundliDetail=kundliViewModel.kundliParams
                chartsViewModel.loadKundliCharts(chartType,kundliDetail,languageId)
                val partnerLanguageId=kundliViewModel.languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode
                // The partner's details go to the alternate loader, and their results are read
                // back from secondaryFlow.
                val partnerKundliDetail=kundliViewModel.matchParams
                chartsViewModel.loadKundliChartsAlt(chartType,partnerKundliDetail,partnerLanguageId)
            }
            else -> Unit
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
        // Animates layout changes, such as the visibility changes applied to the chart cards
        // below.
        binding.root.layoutTransition = LayoutTransition()
        when (kundliViewModel.kundliType) {
            KundliType.KUNDLI -> {
                with(binding.myKundliChartsRv){
                    layoutManager=LinearLayoutManager(requireContext())
                    this.isNestedScrollingEnabled=false
                    adapter=myChartsAdapter
                }
                // Launched in the view lifecycle scope, so collection is cancelled when the view
                // is destroyed; index 0 tags the primary results.
                viewLifecycleOwner.lifecycleScope.launch {
                    chartsViewModel.primaryFlow.collect(ChartsEmitter(this@KundliChartsFragment,0))
                }
                binding.myKundliChartsCv.visibility = View.VISIBLE
                com.payu.gpay.utils.b.hide(binding.partnerKundliChartsCv)
            }
            KundliType.KUNDLI_MATCH -> {
                with(binding.myKundliChartsRv){
                    layoutManager=LinearLayoutManager(requireContext())
                    this.isNestedScrollingEnabled=false
                    adapter=myChartsAdapter
                }
                with(binding.partnerKundliChartsRv){
                    layoutManager=LinearLayoutManager(requireContext())
                    this.isNestedScrollingEnabled=false
                    adapter=partnerChartsAdapter
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    chartsViewModel.primaryFlow.collect(ChartsEmitter(this@KundliChartsFragment,0))
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    // Index 1 tags the partner results, so the emitter can tell them apart from
                    // the primary ones.
                    chartsViewModel.secondaryFlow.collect(ChartsEmitter(this@KundliChartsFragment,1))
                }
                binding.myKundliChartsCv.visibility = View.VISIBLE
                binding.partnerKundliChartsCv.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }
}
