/*
 * Shows the appointment lists as three tabs, built from a TabLayout paired with a ViewPager2.
 * onCreateView inflates the binding. onViewCreated then sends the screen title to the
 * activity-scoped HomeViewModel, sets the pager adapter and attaches a mediator that labels each
 * tab by its position. onDestroyView drops the binding, so the binding is only usable between
 * those two callbacks.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.databinding.TabPagerBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.viewPagerAdapter.AppointmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayoutMediator

class AppointmentFragment : Fragment() {

    /**
     * Nullable so the view hierarchy is not held after onDestroyView; the later !! accesses assume
     * they run while the view exists.
     */
    private var binding: TabPagerBinding? = null
    private val listingViewModel: AppointmentListingViewModel by viewModels()
    /**
     * Scoped to the host activity, so the title message set here goes to the same HomeViewModel
     * the activity and its other fragments see.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Indexed by pager position in the mediator, so a page count above three would throw
     * ArrayIndexOutOfBoundsException.
     */
    private val tabTitles = arrayOf("upcoming", "in-progress", "completed")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = TabPagerBinding.inflate(layoutInflater, container, false)

        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning value directly works here because onViewCreated runs on the main thread.
        viewModel.messageLiveData.value = BaseUiModel("Appointment", false, true)
        binding!!.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Passing the child fragment manager nests the page fragments under this fragment rather
        // than the activity.
        val adapter = AppointmentPagerAdapter(childFragmentManager, lifecycle)
        binding!!.viewPager.adapter = adapter

        // Set the text for each tab.
        TabLayoutMediator(binding?.tabLayout!!, binding?.viewPager!!) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // Keeps one page on each side of the current one alive while swiping.
        binding!!.viewPager.offscreenPageLimit = 1
    }
}
