/*
 * Builds the user home dashboard by inflating the home layout, wiring several horizontal and
 * vertical lists to adapters, and filling them from view models and a coroutine collector.
 * onCreateView creates the binding, onViewCreated sets up the lists, click handlers and LiveData
 * observers, and onDestroyView drops the binding, so any code that reads binding must run between
 * those two points. The progress dialog shown during setup is hidden when the view is destroyed. A
 * static helper sends home analytics events whose name prefix depends on whether the stored user
 * has a ledger id.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.utils.DiffCallback
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.custom.EventsDetailsModel
import com.ralrazo.astrology.databinding.HomeScreenBinding
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.AstroListAdapter
import com.ralrazo.astrology.ui.adapters.AstroListAdapter2
import com.ralrazo.astrology.ui.adapters.CategoryAdapter
import com.ralrazo.astrology.ui.adapters.MultiViewAdapter
import com.ralrazo.astrology.ui.adapters.ServicesAdapter
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderDetailsActionCallback
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.setClickListener

import kotlinx.coroutines.launch

class UserDashboardFragment : Fragment() {
    /**
     * userViewModel and commonViewModel are scoped to this fragment and are rebuilt with it, while
     * homeViewModel is shared with the hosting activity and outlives the fragment.
     */
    val userViewModel: UserDashboardViewModel by viewModels()
    val commonViewModel: AstrologerListViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    private var _binding: HomeScreenBinding? = null
    /**
     * The getter throws a NullPointerException outside the view lifetime, so a callback that may
     * run after onDestroyView must not use it.
     */
    val binding get() = _binding!!
    /**
     * Created on the first access of value, in onViewCreated. Because the lazy is held by the
     * fragment rather than the view, a recreated view reuses the same adapter instance.
     */
    @JvmField
    val verticalAdapter = lazy(DashboardFragmentLambda(this, 0) as () -> AstroListAdapter)
    @JvmField
    val horizontalAdapter = lazy(DashboardFragmentLambda(this, 1) as () -> AstroListAdapter2)
    var astroListService: AstroListResponseDataService? = null
    var astroListDataService: AstroListResponseDataService? = null
    val defaultState = lazy(ListDiffConfigLambda.withLedgerComparator as () -> DiffCallback<*>)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = HomeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        (activity as HomeActivityNew).hideProgressDialog()
        super.onDestroyView()
        // Cleared after super so the binding is released along with the view. From this point on,
        // binding throws.
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on the activity-scoped model, so the host's observers see it. setValue must be
        // called on the main thread.
        homeViewModel.messageLiveData.value=BaseUiModel("Home",true,true)
        val dm: DisplayMetrics? = context?.resources?.displayMetrics
        // The !! throws if the fragment has no context. The pixel width is passed to the services
        // and recommended adapters.
        val screenWidth = dm!!.widthPixels
        (activity as HomeActivityNew).showProgressDialog()

        binding.listingList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter=verticalAdapter.value
            // Turning off nested scrolling on each list stops it from passing nested scroll events
            // up to its parent.
            isNestedScrollingEnabled = false
        }
        // Every click handler and observer below is a UserDashboardCallback on this fragment, and
        // they differ only by the event constant passed.
        binding.horizontalTitle.setClickListener(UserDashboardCallback(this,UserDashboardEvents.horizontalViewAllClick))
        binding.listingTitle.setClickListener(UserDashboardCallback(this,UserDashboardEvents.verticalViewAllClick))
        binding.horizontalList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter=horizontalAdapter.value
            isNestedScrollingEnabled = false
        }
        binding.appointmentList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.appointmentList.isNestedScrollingEnabled = false
        // categoryAdapter, servicesAdapter, recommendedAdapter and categoryApiAdapter are locals
        // that are created anew with each view and handed to the collector launched below.
        val categoryAdapter = CategoryAdapter(true, false, UserDashboardCallback(this,UserDashboardEvents.appointmentClicked))
        binding.appointmentList.adapter=categoryAdapter

        binding.servicesList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.servicesList.isNestedScrollingEnabled = false
        val servicesAdapter = MultiViewAdapter(
            screenWidth,
            0,
            UserDashboardCallback(this,UserDashboardEvents.servicesClick))
        binding.servicesList.adapter=servicesAdapter

        val recommendedAdapter = ServicesAdapter(
            screenWidth,
            onItemClickCallBack = OrderDetailsActionCallback(this,OrderDetailsActionEvents.ORDER_NOW.caseIndex), onItemClick =   UserDashboardCallback(this,UserDashboardEvents.recommendedOrder) )
        binding.recommendedList.adapter = recommendedAdapter

        val categoryApiAdapter=com.afollestad.date.adapters.b(ServiceSelectionCallback(this, ItemCategoryViewHolderEvent.categorySelected),UserDashboardCallback(this,
            UserDashboardEvents.categoryListClicked))
        binding.categoryList.adapter=categoryApiAdapter

        viewLifecycleOwner.lifecycleScope.launch {
             // Each home result fills the sections through HomeDataCollector. The coroutine is tied
             // to the view lifecycle, so it stops when the view is destroyed and cannot touch a
             // null binding.
             DashboardStateCollector(this@UserDashboardFragment, categoryAdapter, recommendedAdapter, servicesAdapter, categoryApiAdapter)()
        }

        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed. The next onViewCreated then adds fresh ones without piling up duplicates.
        commonViewModel.astrologers.observe(viewLifecycleOwner, UserDashboardCallback(this,
            UserDashboardEvents.observeAstrologerData))
        commonViewModel.loading.observe(viewLifecycleOwner, UserDashboardCallback(this,
            UserDashboardEvents.observeLoaderData))
        homeViewModel.bannerLiveData.observe(viewLifecycleOwner, UserDashboardCallback(this,
            UserDashboardEvents.observeBannerData))
        homeViewModel.promoLiveData.observe(viewLifecycleOwner, UserDashboardCallback(this,
            UserDashboardEvents.observePromoData))
        homeViewModel.paymentData.observe(viewLifecycleOwner, UserDashboardCallback(this,
            UserDashboardEvents.observeGetPaymentData))
        homeViewModel.errorData.observe(viewLifecycleOwner, UserDashboardCallback(this,
            UserDashboardEvents.observeErrorData))
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for loading to end. The callback
            // is then invoked directly with true.
            binding.refreshLayout.isRefreshing = false
            UserDashboardCallback(this, 1)(true)
        }

    }


    companion object {

        // Logs a home screen analytics event; users without a ledger id get the "home__V__" prefix.
        @JvmStatic
        fun logHomeEvent(context: UserDashboardFragment, eventName: String, homeData: EventsDetailsModel) {

            // userId stays empty when no user is stored or its ledgerId is null.
            val userDetails = AppHelper.getUserFromPref()
            var userId = ""
            userDetails?.run {
                userId =  ledgerId?:""
            }

            val bundle = Bundle().apply {
                putString("user_id",userId)
                // user_id is always put. The listed names add banner, category or astrologer
                // fields taken from homeData, while the two view_all names and any unlisted name
                // add nothing more.
                when(eventName){
                    "vertical_list_view_all" -> {

                    }
                    "horizontal_list_view_all" -> {

                    }
                    "banner_top" -> {
                        putString("banner_id",homeData.id)
                    }
                    "banner_center" -> {
                        putString("banner_id",homeData.id)
                    }
                    "banner_bottom" -> {
                        putString("banner_id",homeData.id)
                    }
                    "category_selected" -> {
                        putString("category_name",homeData.name)
                        putString("category_id",homeData.id)
                    }
                    "banner" -> {
                        putString("banner_id",homeData.id)
                    }
                    "h_list_prof_order" -> {
                        putString("astrologer_id",homeData.id)
                        putString("astrologer_name",homeData.name)
                    }
                    "v_list_prof_order" -> {
                        putString("astrologer_id",homeData.id)
                        putString("astrologer_name",homeData.name)
                    }
                    "v_list_prof_detail" -> {
                        putString("astrologer_id",homeData.id)
                        putString("astrologer_name",homeData.name)
                    }
                }
            }
            // For example, eventName "category_selected" with ledger id "L1" logs
            // "home__category_selected" with user_id, category_name and category_id. With no
            // ledger id it logs "home__V__category_selected" with an empty user_id. Firebase and
            // Facebook receive the same name and bundle.
            if (userId == "") {
                AppHelper.logFirebaseEvent("home__V__" + eventName, bundle, false)
                AppHelper.logFacebookEvent(bundle,"home__V__"+eventName)
            } else {
                AppHelper.logFirebaseEvent("home__" + eventName, bundle, false)
                AppHelper.logFacebookEvent(bundle,"home__"+eventName)
            }
        }
    }

}
