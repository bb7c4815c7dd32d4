package com.ralrazo.astrology.ui.fragments.astroListing

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.T
import androidx.appcompat.app.v
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.chat.LambdaObserverAdapter
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.custom.EventsDetailsModel
import com.ralrazo.astrology.databinding.FragmentAstroListingBinding
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.AstroListAdapter
import com.ralrazo.astrology.ui.adapters.CategoryAdapter
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.ralrazo.astrology.ui.commonViewModel.ItemListViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.DiffCallback
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.ViewHelper
import kotlinx.coroutines.launch

class AstroListingFragment : Fragment() {

    lateinit var binding: FragmentAstroListingBinding
    var categoryAdapter: CategoryAdapter? = null
    var selectionAdapter: AstroListAdapter? = null
    var listService: AstroListResponseDataService? = null

    lateinit var permissionHelper: T

    /** Scroll the listing back to the top once the refreshed items are submitted. */
    var scrollToTopPending = false

    val listingViewModel: AstroListingViewModel by viewModels()
    val commonViewModel: ItemListViewModel by viewModels()
    val categoryViewModel: AstrologerListViewModel by viewModels()
    val viewModelNew: HomeViewModel by activityViewModels()
    val args: AstroListingFragmentArgs by navArgs()

    var layoutManager: LinearLayoutManager? = null

    val permissionLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.b(1),
            AstroListingCallbacks(this),
        )

    val resultCallback = com.payu.india.Payu.b(this, 9)

    val permissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
            )
        } else {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
            )
        }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAstroListingBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        requireActivity().supportFragmentManager.clearFragmentResultListener("filter")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelNew.bannerLiveData.value = BaseUiModel("Profile", true, true)
        binding.astroCategoryRv.run {
            context
            layoutManager = LinearLayoutManager(LinearLayoutManager.HORIZONTAL)
        }
        context
        this.layoutManager = LinearLayoutManager(LinearLayoutManager.VERTICAL)

        binding.astroListingRv.run { layoutManager = this@AstroListingFragment.layoutManager }
        permissionHelper = T(29, requireActivity(), permissionLauncher)
        selectionAdapter =
            AstroListAdapter(
                args.serviceType,
                AstroListingCallback(this@AstroListingFragment, 0),
                ChatActivityCallback(this@AstroListingFragment, 4),
                DiffCallback(AstroListItemComparator.SAME_ITEM, AstroListItemComparator.SAME_CONTENT),
            )
        binding.astroListingRv.adapter = selectionAdapter

        binding.root.run {
            setOnRefreshListener(
                AstroListingCallbacks(this@AstroListingFragment),
            )
        }

        ViewHelper.setOnSafeClickListener(binding.filterCv, AstroListingCallback(this@AstroListingFragment, 3))

        ViewHelper.setOnSafeClickListener(binding.searchCv, AstroListingCallback(this@AstroListingFragment, 4))

        binding.astroSearchSv
            .findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            .textSize = 14f
        binding.astroSearchSv.run {
            setOnQueryTextListener(
                v(this@AstroListingFragment, 7),
            )
        }

        binding.astroListingRv.j(
            AstroListingScrollListener(this@AstroListingFragment),
        )

        viewLifecycleOwner.lifecycleScope.launch(
            block = ListingStateCollector(this@AstroListingFragment, null),
        )

        commonViewModel.categoryListLiveData.observe(
            viewLifecycleOwner,
            LambdaObserverAdapter(
                12,
                AstroListingCallback(this@AstroListingFragment, 7),
            ),
        )
        viewModelNew.bannerData.observe(
            viewLifecycleOwner,
            LambdaObserverAdapter(
                12,
                AstroListingCallback(this@AstroListingFragment, 1),
            ),
        )
        viewModelNew.promoLiveData.observe(
            viewLifecycleOwner,
            LambdaObserverAdapter(
                12,
                AstroListingCallback(this@AstroListingFragment, 2),
            ),
        )
    }

    fun selectCategory(categoryId: Int) {
        val category =
            commonViewModel.categories.find {
                it.profileTypeValueId == categoryId
            }
        val categoryIndex = commonViewModel.categories.indexOf(category)
        categoryAdapter?.updateSelection(
            commonViewModel.categories,
            categoryId,
            categoryIndex,
        )
        when (categoryId) {
            (-1) -> {
                if (listingViewModel.astrologers.isEmpty()) {
                    com.payu.gpay.utils.b.i(binding.astroSearchMcv)
                    selectionAdapter
                        ?.submitItems(
                            listingViewModel.filterByCategory(""),
                            ListingLambda(this@AstroListingFragment, 3),
                        )
                } else {
                    binding.astroSearchMcv.visibility = View.VISIBLE
                    selectionAdapter
                        ?.submitItems(
                            listingViewModel.astrologers,
                            ListingLambda(this@AstroListingFragment, 4),
                        )
                }
            }
            else -> {
                selectionAdapter
                    ?.submitItems(
                        listingViewModel.filterByCategory(
                            commonViewModel.categories
                                .find { it.profileTypeValueId == categoryId }
                                ?.profileTypeValue
                                .toString(),
                        ),
                        ListingLambda(this@AstroListingFragment, 2),
                    )
            }
        }
    }

    fun scrollToTop() = binding.astroListingRv.h0(0)

    fun refreshListing() {
        scrollToTopPending = true
        binding.astroListingLoaderLav.visibility = View.VISIBLE
        binding.root.isRefreshing = false
        binding.astroSearchSv.t()
        listingViewModel.astrologers = ArrayList()
        listingViewModel.fetchListings(args.serviceType.groupType.toString())
        (context as HomeActivityNew).refreshHandler().refresh()
    }

    companion object {

        @JvmStatic
        fun logListingEvent(fragment: AstroListingFragment, functionName: String, item: EventsDetailsModel) {
            val serviceType = fragment.args.serviceType
            val userId = AppHelper.getUserData()?.ledgerId.orEmpty()
            val params =
                Bundle().apply {
                    putString("user_id", userId)
                }
            val eventType =
                when (ServiceType.fromGroupType(serviceType.groupType.toString())) {
                    ServiceType.CHAT -> "chat"
                    ServiceType.CALL -> "call"
                    ServiceType.CHAT_CALL -> "chat_call"
                }
            params.apply {
                when (functionName) {
                    "prof_order" -> {
                        putString("astrologer_id", item.id)
                        putString("astrologer_name", item.name)
                    }
                    "search" -> {}
                    "category_selected" -> {
                        putString("category_name", item.name)
                        putString("category_id", item.id)
                    }
                    "prof_detail" -> {
                        putString("astrologer_id", item.id)
                        putString("astrologer_name", item.name)
                    }
                }
            }
            if (userId == "") {
                AppHelper.trackEvent(
                    "${eventType}_listing__V__$functionName",
                    params,
                    false,
                )
                AppHelper.logEvent(params, "${eventType}_listing__V__$functionName")
            } else {
                AppHelper.trackEvent(
                    "${eventType}_listing__$functionName",
                    params,
                    false,
                )
                AppHelper.logEvent(params, "${eventType}_listing__$functionName")
            }
        }
    }
}
