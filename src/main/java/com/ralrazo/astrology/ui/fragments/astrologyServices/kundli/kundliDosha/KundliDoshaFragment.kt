/*
 * Shows dosha report cards for either a single chart or a chart match, depending on the view
 * model's kundliType. onCreate starts the view-model requests, always with the English language
 * code. onViewCreated then collects view-model flows in the view's lifecycle scope. KUNDLI
 * collects four flows and shows only the own report card. KUNDLI_MATCH collects eight flows and
 * shows both cards. Any other type fetches and collects nothing.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDosha

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ralrazo.astrology.databinding.KundliDoshaBinding
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.KundliViewModel
import com.ralrazo.astrology.utils.KundliType
import com.ralrazo.astrology.utils.LanguageOption
import com.payu.gpay.utils.b
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.fetchAscendant
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.fetchLagna
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.fetchLagnaMakingPlanet
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.fetchMaitri
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.fetchTimeType
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.fetchVarna
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.fetchVasya
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.getGanaInfo
import kotlinx.coroutines.launch

class KundliDoshaFragment : Fragment() {
    /**
     * Created on first access by KundliViewModelInitializer, so the instance comes from the
     * application-wide owner rather than from this fragment.
     */
    private val viewModelLazy = kotlin.lazy(KundliViewModelInitializer)
    private val bindingLazy = kotlin.lazy(com.ralrazo.astrology.ui.fragments.astrologyServices.ServicesDispatchLambda(this, 6))
    val viewModel: KundliViewModel get() = viewModelLazy.value
    /**
     * Throws ClassCastException if the lazy value is not a KundliDoshaBinding.
     */
    val binding: KundliDoshaBinding get() = bindingLazy.value as KundliDoshaBinding
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs once per fragment instance, before onViewCreated attaches collectors, so
        // recreating only the view does not repeat these requests.
        when (viewModel.kundliType) {
            KundliType.KUNDLI -> {
                // The language is always English here, not read from any setting in this method.
                val langCode = LanguageOption.ENGLISH.value.languageCode
                viewModel.fetchAscendant(langCode)
                viewModel.fetchTimeType(langCode)
                viewModel.fetchLagnaMakingPlanet(langCode)
                viewModel.fetchLagna(langCode)
            }

            // A match adds the varna, vasya, maitri and gana requests to the four it shares with a
            // single chart.
            KundliType.KUNDLI_MATCH -> {
                val langCode = LanguageOption.ENGLISH.value.languageCode
                viewModel.fetchAscendant(langCode)
                viewModel.fetchTimeType(langCode)
                viewModel.fetchLagnaMakingPlanet(langCode)
                viewModel.fetchLagna(langCode)
                viewModel.fetchVarna(langCode)
                viewModel.fetchVasya(langCode)
                viewModel.fetchMaitri(langCode)
                viewModel.getGanaInfo(langCode)

            }

            else -> {}
        }

    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        // The inflater and container are ignored, and the lazily created binding's root is
        // returned.
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Animates visibility changes among the root's children, such as the card toggles below.
        binding.root.layoutTransition =
            android.animation.LayoutTransition()

        when (viewModel.kundliType) {
            KundliType.KUNDLI -> {
                launchCollectors()

                binding.myDoshaReportCv.visibility = android.view.View.VISIBLE
                b.hide(binding.partnerDoshaReportCv)
            }

            KundliType.KUNDLI_MATCH -> {
                launchCollectors()

                // Indices 4 to 7 follow the 0 to 3 used by launchCollectors, so all eight
                // collectors get distinct indices.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.flow5.collect(KundliDoshaCollector(this@KundliDoshaFragment, 4))
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.flow7.collect(KundliDoshaCollector(this@KundliDoshaFragment, 5))
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.flow9.collect(KundliDoshaCollector(this@KundliDoshaFragment, 6))
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.flow11.collect(KundliDoshaCollector(this@KundliDoshaFragment, 7))
                }
                binding.myDoshaReportCv.visibility = android.view.View.VISIBLE
                binding.partnerDoshaReportCv.visibility = android.view.View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Each collector is tied to viewLifecycleOwner and stops when the view is destroyed. Call this
     * only after the view exists, because viewLifecycleOwner throws before then.
     */
    fun launchCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flow4.collect(KundliDoshaCollector(this@KundliDoshaFragment, 0))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flow6.collect(KundliDoshaCollector(this@KundliDoshaFragment, 1))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flow8.collect(KundliDoshaCollector(this@KundliDoshaFragment, 2))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flow10.collect(KundliDoshaCollector(this@KundliDoshaFragment, 3))
        }

    }


}
