/*
 * Shows astrologers for the service type in the navigation arguments, with a horizontal category
 * strip, a vertical list, search, a filter card and pull-to-refresh. onCreateView inflates the
 * binding that onViewCreated, the other methods and ListingLambda then read. Most listeners and
 * observers are small classes built from this fragment and a kind number. selectCategory narrows
 * listingViewModel's listings by category or by search results and submits them to
 * selectionAdapter, then ListingLambda scrolls to the top. refreshListing clears the search,
 * refetches and raises scrollToTopPending for ListingLambda kind 9 to use once.
 */
package com.ralrazo.astrology.ui.fragments.astroListing

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.T
import androidx.appcompat.app.v
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData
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
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.utils.DiffCallback
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.ViewHelper
import kotlinx.coroutines.launch

class AstroListingFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by onViewCreated, selectCategory, refreshListing and
     * ListingLambda, so touching it before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAstroListingBinding
    /**
     * Only reached through a safe call in selectCategory, so while it is null the category
     * highlight update is skipped.
     */
    var categoryAdapter: CategoryAdapter? = null
    var selectionAdapter: AstroListAdapter? = null
    var listService: AstroListResponseDataService? = null
    /**
     * Has no storage of its own: reading or writing it goes straight to listService.
     */
    var selectedService: AstroListResponseDataService?
        get() = listService
        set(value) { listService = value }

    /**
     * Assigned in onViewCreated together with permissionLauncher, once requireActivity can return
     * the host activity.
     */
    lateinit var permissionHelper: T

    /** Scroll the listing back to the top once the refreshed items are submitted. */
    var scrollToTopPending = false

    /**
     * These three live as long as this fragment, unlike viewModelNew, which is shared with the
     * host activity and its other fragments; homeViewModel is only a second name for viewModelNew.
     */
    val listingViewModel: AstroListingViewModel by viewModels()
    val commonViewModel: ItemListViewModel by viewModels()
    val categoryViewModel: AstrologerListViewModel by viewModels()
    val viewModelNew: HomeViewModel by activityViewModels()
    val homeViewModel: HomeViewModel get() = viewModelNew
    /**
     * Read lazily from the fragment arguments on first access; serviceType drives the adapter, the
     * fetch group and the event names.
     */
    val args: ServiceViewModel by navArgs()

    /**
     * Kept as a field so the vertical manager set on astroListingRv can be reached from the
     * fragment itself.
     */
    var layoutManager: LinearLayoutManager? = null

    /**
     * Registered in a field initializer, so registration happens while the fragment is constructed
     * and before it starts, as registerForActivityResult requires; results go to
     * AstroListingCallbacks.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            AstroListingCallbacks(this),
        )

    val filterResultListener = com.payu.india.Payu.b(this, 9)

    /**
     * On every API level the array holds only RECORD_AUDIO.
     */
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

    /**
     * The binding is inflated with no parent and without attaching; the fragment manager attaches
     * the returned root itself.
     */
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
        // Removes the listener stored under the "filter" key on the activity's fragment manager,
        // which outlives this view, so a later filter result is not delivered while this fragment
        // has no view.
        requireActivity().supportFragmentManager.clearFragmentResultListener("filter")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posts to the activity-shared view model; setting value directly is allowed because
        // onViewCreated runs on the main thread.
        viewModelNew.messageLiveData.value = BaseUiModel("Profile", true, true)
        binding.astroCategoryRv.run {
            // Inside run the receiver is the RecyclerView, so this bare name sets the category
            // list's own manager, not the fragment field.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The qualified name is needed: a bare layoutManager here would assign the RecyclerView's
        // own property to itself.
        binding.astroListingRv.run { layoutManager = this@AstroListingFragment.layoutManager }
        permissionHelper = T(29, requireActivity(), permissionLauncher)
        // Items are diffed with AstroListItemComparator.byLedgerId and byEquality; the two
        // callbacks get this fragment with kinds 0 and 4.
        selectionAdapter =
            AstroListAdapter(
                args.serviceType,
                AstroListingCallback2(this@AstroListingFragment, 0),
                ChatActivityCallback(this@AstroListingFragment, 4),
                DiffCallback<AstroListResponseData>(AstroListItemComparator.byLedgerId, AstroListItemComparator.byEquality),
            )
        binding.astroListingRv.adapter = selectionAdapter

        // binding.root is the swipe-refresh container; its pull gesture goes to
        // AstroListingCallbacks, the same class that receives permission results.
        binding.root.run {
            setOnRefreshListener(
                AstroListingCallbacks(this@AstroListingFragment),
            )
        }

        ViewHelper.setClickListener(binding.filterCv, AstroListingCallback2(this@AstroListingFragment, 4))

        ViewHelper.setClickListener(binding.searchCv, AstroListingCallback2(this@AstroListingFragment, 3))

        // The float overload of setTextSize takes sp; the safe call skips the change if the search
        // view lacks the appcompat text field.
        binding.astroSearchSv
            .findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            ?.textSize = 14f
        binding.astroSearchSv.run {
            setOnQueryTextListener(
                v(this@AstroListingFragment, 7),
            )
        }

        binding.astroListingRv.addOnScrollListener(
            AstroListingScrollListener(this@AstroListingFragment),
        )

        // Tied to the view lifecycle, so collection is cancelled when the view is destroyed and
        // started again with the new binding when it is recreated.
        viewLifecycleOwner.lifecycleScope.launch(
            block = ListingStateCollector(this@AstroListingFragment),
        )

        // Observers use viewLifecycleOwner, so they are removed with the view and a recreated view
        // does not stack duplicates.
        commonViewModel.itemsLiveData.observe(
            viewLifecycleOwner,
            AstroListingCallback2(this@AstroListingFragment, 7),
        )
        viewModelNew.bannerData.observe(
            viewLifecycleOwner,
            AstroListingCallback2(this@AstroListingFragment, 1),
        )
        viewModelNew.promoLiveData.observe(
            viewLifecycleOwner,
            AstroListingCallback2(this@AstroListingFragment, 2),
        )
    }

    /**
     * Highlights categoryId in the strip and submits matching listings; -1 stands for all
     * categories, and in that case any pending search results take precedence over the full list.
     */
    fun selectCategory(categoryId: Int) {
        // Only the ArrayList type is checked at runtime, so an items list of another collection
        // type throws ClassCastException here.
        val categories = commonViewModel.items as ArrayList<AstroCategoryResponseData>
        val category =
            categories.find {
                it.profileTypeValueId == categoryId
            }
        // If nothing matches, as with -1, find returns null and indexOf(null) returns -1, which is
        // what updateCategories then receives.
        val categoryIndex = categories.indexOf(category)
        categoryAdapter?.updateCategories(
            categories,
            categoryId,
            categoryIndex,
        )
        when (categoryId) {
            (-1) -> {
                // An empty filteredListings means no search is active: the search card is hidden
                // and filterByCategory is called with an empty name; otherwise the card is shown
                // and the search results are submitted.
                if (listingViewModel.filteredListings.isEmpty()) {
                    com.payu.gpay.utils.b.hide(binding.astroSearchMcv)
                    // Each submit's completion runs ListingLambda with kind 2, 3 or 4, and each of
                    // those scrolls the list to position 0.
                    selectionAdapter
                        ?.submitItems(
                            listingViewModel.filterByCategory("") as List<AstroListResponseData>,
                        ) { ListingLambda(this@AstroListingFragment, 3)() }
                } else {
                    binding.astroSearchMcv.visibility = View.VISIBLE
                    selectionAdapter
                        ?.submitItems(
                            listingViewModel.filteredListings as List<AstroListResponseData>,
                        ) { ListingLambda(this@AstroListingFragment, 4)() }
                }
            }
            else -> {
                // For an id missing from categories, the null profileTypeValue becomes the string
                // "null" through toString and is passed to filterByCategory.
                selectionAdapter
                    ?.submitItems(
                        listingViewModel.filterByCategory(
                            categories
                                .find { it.profileTypeValueId == categoryId }
                                ?.profileTypeValue
                                .toString(),
                        ) as List<AstroListResponseData>,
                    ) { ListingLambda(this@AstroListingFragment, 2)() }
            }
        }
    }

    fun scrollToTop() = binding.astroListingRv.scrollToPosition(0)

    /**
     * Raises scrollToTopPending so the next ListingLambda kind 9 call scrolls to the top once,
     * shows the loader in place of the swipe spinner, and casts context to HomeActivityNew, which
     * throws on any other host.
     */
    fun refreshListing() {
        scrollToTopPending = true
        binding.astroListingLoaderLav.visibility = View.VISIBLE
        binding.root.isRefreshing = false
        // false clears the query text without submitting it.
        binding.astroSearchSv.setQuery("", false)
        // Resetting filteredListings makes a later selectCategory(-1) take the full-list branch.
        listingViewModel.filteredListings = ArrayList<Any?>()
        // The fetch is keyed by the group type's string form.
        listingViewModel.fetchListings(args.serviceType.groupType.toString())
        (context as HomeActivityNew).refreshHandler().refresh()
    }

    companion object {

        /**
         * Event names follow type_listing__functionName, with __V__ added after listing when the
         * user has no ledgerId; for example CALL with "search" gives call_listing__search, or
         * call_listing__V__search without a ledgerId.
         */
        @JvmStatic
        fun logListingEvent(fragment: AstroListingFragment, functionName: String, item: EventsDetailsModel) {
            val serviceType = fragment.args.serviceType
            val userId = AppHelper.getUserFromPref()?.ledgerId.orEmpty()
            val params =
                Bundle().apply {
                    putString("user_id", userId)
                }
            val eventType =
                when (serviceType) {
                    ServiceType.CHAT -> "chat"
                    ServiceType.CALL -> "call"
                    ServiceType.CHAT_CALL -> "chat_call"
                }
            params.apply {
                // "prof_order" and "prof_detail" add the same astrologer keys, and
                // "category_selected" adds category keys; "search" or any other name sends only
                // user_id.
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
            // Both branches pass the same params and false to each logging helper; only the event
            // name differs.
            if (userId == "") {
                AppHelper.logFirebaseEvent(
                    "${eventType}_listing__V__$functionName",
                    params,
                    false,
                )
                AppHelper.logFacebookEvent(params, "${eventType}_listing__V__$functionName")
            } else {
                AppHelper.logFirebaseEvent(
                    "${eventType}_listing__$functionName",
                    params,
                    false,
                )
                AppHelper.logFacebookEvent(params, "${eventType}_listing__$functionName")
            }
        }
    }
}
