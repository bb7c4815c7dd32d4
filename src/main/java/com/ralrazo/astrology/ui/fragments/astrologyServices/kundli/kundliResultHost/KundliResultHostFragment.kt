/*
 * Hosts the kundli result screen: it sets the activity-level title and attaches a pager adapter.
 * It then labels that adapter's pages with four tab names by position. The kundli view model is
 * the app-wide instance also read by the prediction page, while HomeViewModel is scoped to the
 * activity. The binding is made anew in each onCreateView from a view inflated without a parent.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliResultHost

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.databinding.FragmentKundliResultHostBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.viewPagerAdapter.KundliPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator

class KundliResultHostFragment : Fragment() {

    private lateinit var binding: FragmentKundliResultHostBinding

    private val hostViewModel by activityViewModels<HomeViewModel>()

    private val viewModel by lazy(HostViewModelInitializer)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutInflater.inflate(R.layout.fragment_kundli_result_host, null, false).let {
            binding = FragmentKundliResultHostBinding.bind(it)
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted on every view creation, so the title is restored whenever the user returns to
        // this screen.
        hostViewModel.messageLiveData.value = BaseUiModel(title = "Kundli")
        binding.root.layoutTransition = LayoutTransition()
        // Built on the activity and not on this fragment.
        val adapter = KundliPagerAdapter(requireActivity())
        binding.kundliResultVp.adapter = adapter
        // Order must match the pager's page order; a fifth page would make tabNames[index] throw.
        val tabNames = listOf(
            "Kundli Details",
            "Predictions",
            "Charts",
            "Dosha Report"
        )
        // attach needs the pager adapter set first, which the line above does.
        TabLayoutMediator(
            binding.kundliTabTl,
            binding.kundliResultVp
        ) { tab, index ->
            tab.text = tabNames[index]
        }.attach()
    }

    // The shared view model outlives this result while KundliFragment stays on the back stack:
    // leaving the result drops its values, so the next submit's pages show only their own rows.
    override fun onDestroy() {
        super.onDestroy()
        // Covers flow0 to flow13, including flow12 and flow13 that the prediction page collects;
        // this runs only when the fragment itself is destroyed, not when only its view is.
        viewModel.run { listOf(flow0, flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10, flow11, flow12, flow13) }
            .forEach { it.value = null }
    }

}
