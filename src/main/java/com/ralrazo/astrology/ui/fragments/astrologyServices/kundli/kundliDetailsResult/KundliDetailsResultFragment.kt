/*
 * Shows kundli results in a fragment whose mode comes from the kundliType of a shared
 * KundliViewModel. onCreate starts the view model's fetches once per fragment instance. setupUi,
 * run from each onViewCreated, does three things for that mode: it wires two RecyclerViews, resets
 * the item lists and collects the matching flows through KundliDetailsCollector objects that
 * receive this fragment and a number. KUNDLI mode uses the my-details and my-panchang lists, and
 * KUNDLI_MATCH mode uses the partner lists. The binding, adapters and divider are created lazily
 * and kept for the fragment's life, so a rebuilt view reuses them.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsResult

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.ralrazo.astrology.databinding.KundliDetailsResultBinding
import com.ralrazo.astrology.ui.adapters.common.ItemTypeAdapter
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.KundliViewModel
import com.ralrazo.astrology.utils.AppContextHolder
import com.ralrazo.astrology.utils.KundliType
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.combinedPrimaryDetails
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.combinedSecondaryDetails
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.fetchMatchDetails
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.fetchMatchDetailsFromMatch
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.fetchPrimaryUserDetails
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.fetchPrimaryUserDetailsFromMatch
import kotlinx.coroutines.launch

class KundliDetailsResultFragment : Fragment() {

    /**
     * Taken from AppContextHolder's ViewModelStore rather than this fragment's, so the instance,
     * with its kundliType and fetched data, is shared with other users of that owner and outlives
     * this fragment.
     */
    val viewModel: KundliViewModel by lazy {
        ViewModelProvider(
            AppContextHolder,
            ViewModelProvider.NewInstanceFactory()
        )[KundliViewModel::class.java]
    }
    /**
     * Public JvmField lists. setupUi assigns new empty lists to them on every view creation, so
     * any reference taken before then still points at the old list.
     */
    @JvmField var primaryItems: ArrayList<Any> = arrayListOf()
    @JvmField var secondaryItems: ArrayList<Any> = arrayListOf()
    @JvmField var tertiaryItems: ArrayList<Any> = arrayListOf()
    @JvmField var quaternaryItems: ArrayList<Any> = arrayListOf()
    /**
     * Each adapter is built once per fragment and is attached again to its RecyclerView after a
     * view rebuild. The my-details pair passes one constructor number and the partner pair passes
     * another.
     */
    val firstAdapter by lazy {
        ItemTypeAdapter(
            3
        )
    }
    val secondAdapter by lazy {
        ItemTypeAdapter(
            3
        )
    }
    val thirdAdapter by lazy {
        ItemTypeAdapter(
            4
        )
    }
    val fourthAdapter by lazy {
        ItemTypeAdapter(
            4
        )
    }

    /**
     * Inflated once per fragment on first access, without a parent, so onCreateView returns the
     * same root each time it is called.
     */
    private val binding by lazy { KundliDetailsResultBinding.inflate(layoutInflater) }
    /**
     * Needs an attached context when first read, which happens in setupUi. One instance serves all
     * four lists.
     */
    private val itemDecoration by lazy { DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL) }


    /**
     * Fetches start here rather than in onViewCreated, so they run once per fragment instance and
     * not on every view rebuild. Any kundliType other than the two handled starts no fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (viewModel.kundliType) {
            KundliType.KUNDLI -> {
                viewModel.fetchPrimaryUserDetails()
                viewModel.fetchPrimaryUserDetailsFromMatch()
            }

            // Match mode runs the same two primary fetches as KUNDLI and then the two match
            // fetches.
            KundliType.KUNDLI_MATCH -> {
                viewModel.fetchPrimaryUserDetails()
                viewModel.fetchPrimaryUserDetailsFromMatch()
                viewModel.fetchMatchDetails()
                viewModel.fetchMatchDetailsFromMatch()
            }

            else -> {}
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.layoutTransition = LayoutTransition() // animate layout changes when results arrive
        setupUi()
    }

    private fun setupUi() {
        // For any kundliType other than these two, no list is wired and neither card's visibility
        // changes from the layout.
        when (viewModel.kundliType) {

            KundliType.KUNDLI -> {
                binding.myDetailsResultRv.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = firstAdapter
                    isNestedScrollingEnabled = false
                    // The row count may change as results arrive, but the list's own size does not
                    // depend on its contents. Nested scrolling is off so the enclosing layout does
                    // the scrolling. A rebuilt view reuses these lists, which keep their divider.
                    setHasFixedSize(true)
                    if (itemDecorationCount == 0) addItemDecoration(itemDecoration)
                }
                binding.myPanchangResultRv.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = secondAdapter
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                    if (itemDecorationCount == 0) addItemDecoration(itemDecoration)
                }

                // New lists are assigned before the collectors below start. The tertiary and
                // quaternary lists are left as they are in this mode.
                primaryItems = arrayListOf()
                secondaryItems = arrayListOf()

                // Collection runs in the view lifecycle scope, so it is cancelled when the view is
                // destroyed and started again by the next onViewCreated. flow0 and flow2 each get
                // a separate collector with its own number.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.flow0.collect(KundliDetailsCollector(this@KundliDetailsResultFragment, 2))
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.flow2.collect(KundliDetailsCollector(this@KundliDetailsResultFragment, 3))
                }
                binding.myResultCv.visibility = View.VISIBLE
                com.payu.gpay.utils.b.hide(binding.partnerResultCv)
            }

            KundliType.KUNDLI_MATCH -> {
                // Same setup as the KUNDLI branch, applied to the partner lists with the third and
                // fourth adapters.
                binding.partnerDetailsResultRv.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = thirdAdapter
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                    if (itemDecorationCount == 0) addItemDecoration(itemDecoration)
                }
                binding.partnerPanchangResultRv.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = fourthAdapter
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                    if (itemDecorationCount == 0) addItemDecoration(itemDecoration)
                }

                // In match mode all four lists are replaced before the collectors start.
                primaryItems = arrayListOf()
                secondaryItems = arrayListOf()
                tertiaryItems = arrayListOf()
                quaternaryItems = arrayListOf()

                // combinedPrimaryDetails and combinedSecondaryDetails are called again on each
                // view creation. The two results are collected in separate coroutines that run
                // side by side.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.combinedPrimaryDetails()
                        .collect(KundliDetailsCollector(this@KundliDetailsResultFragment, 0))
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.combinedSecondaryDetails()
                        .collect(KundliDetailsCollector(this@KundliDetailsResultFragment, 1))
                }

                com.payu.gpay.utils.b.hide(binding.myResultCv)
                binding.partnerResultCv.visibility = View.VISIBLE

            }

            else -> {}
        }
    }
}
