/*
 * Collects home screen results as NetworkBase values and applies a successful response to the user
 * dashboard. On success with a true status and present data, it stores the config, updates the
 * home view model, then fills each section in a fixed order: two banner pagers, vertical and
 * horizontal professional lists, profile categories, services, featured items and appointment
 * categories. Each section is made visible only when its list is non-null and non-empty. The
 * fragment's activity must be a HomeActivityNew, since it is cast for the progress dialog and the
 * version check; any other result only stops the loaders.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.Success;
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData;
import com.ralrazo.astrology.data.network.response.AstroListResponseData;
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService;
import com.ralrazo.astrology.data.network.response.Config;
import com.ralrazo.astrology.data.network.response.HomeFragmentModel;
import com.ralrazo.astrology.data.network.response.HomeFragmentModelData;
import com.ralrazo.astrology.data.network.response.Services;
import com.ralrazo.astrology.databinding.HomeScreenBinding;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.ui.activities.home.HomeViewModel;
import com.ralrazo.astrology.ui.adapters.AstroListAdapter;
import com.ralrazo.astrology.ui.adapters.AstroListAdapter2;
import com.ralrazo.astrology.ui.adapters.CategoryAdapter;
import com.ralrazo.astrology.ui.adapters.MultiViewAdapter;
import com.ralrazo.astrology.ui.adapters.ServicesAdapter;
import com.ralrazo.astrology.ui.adapters.SliderAdapter;
import com.ralrazo.astrology.utils.AppHelper;
import com.ralrazo.astrology.utils.TalkTabType;
import com.ralrazo.astrology.utils.ViewHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HomeDataCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final UserDashboardFragment fragment;
    public final CategoryAdapter categoryAdapter;
    public final ServicesAdapter serviceAdapter;
    public final MultiViewAdapter multiViewAdapter;
    public final com.afollestad.date.adapters.b appointmentAdapter;

    /**
     * The adapters come from the fragment and are filled in place here; the two professional lists
     * are instead read from the fragment's verticalAdapter and horizontalAdapter each time a value
     * arrives.
     */
    public HomeDataCollector(UserDashboardFragment userDashboardFragment, CategoryAdapter categoryAdapter,
                             ServicesAdapter servicesAdapter, MultiViewAdapter multiViewAdapter, com.afollestad.date.adapters.b appointmentAdapter) {
        this.fragment = userDashboardFragment;
        this.categoryAdapter = categoryAdapter;
        this.serviceAdapter = servicesAdapter;
        this.multiViewAdapter = multiViewAdapter;
        this.appointmentAdapter = appointmentAdapter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every emitted value must be a NetworkBase, or the cast throws ClassCastException before
        // any view is touched.
        NetworkBase networkBase = (NetworkBase) obj;
        boolean isSuccess = networkBase instanceof Success;
        UserDashboardFragment userDashboardFragment = this.fragment;
        // Only Success carries data; every other NetworkBase goes to the final else, which stops
        // the loader and the progress dialog.
        if (isSuccess) {
            Success success = (Success) networkBase;
            HomeFragmentModel homeFragmentModel = (HomeFragmentModel) success.data;
            // A null model or a false status skips all sections, so only the loader is stopped
            // below and the progress dialog is left as it is.
            if (homeFragmentModel != null && homeFragmentModel.getStatus()) {
                HomeFragmentModelData homeFragmentModelData = homeFragmentModel.getData();
                if (homeFragmentModelData != null) {
                    Config config = homeFragmentModelData.getConfig();
                    // The whole Config is serialized with Gson and saved under PREF_CONFIG before
                    // any section is drawn.
                    AppHelper.saveToPref(new Gson().toJson(config), "PREF_CONFIG");
                    // Stored on the home view model because the version check at the end of this
                    // branch reads it from there.
                    userDashboardFragment.getHomeViewModel().androidVersion = homeFragmentModelData.getConfig().getAndroidVersion();
                    ((HomeActivityNew) userDashboardFragment.getActivity()).hideProgressDialog();
                    HomeViewModel homeViewModel = userDashboardFragment.getHomeViewModel();
                    int talkTabConfig = homeFragmentModelData.getConfig().getTalkTabConfig();
                    // The int from config goes through TalkTabType.fromType, and the home view
                    // model emits the resulting type.
                    homeViewModel.emitCallType(TalkTabType.fromType(talkTabConfig));
                    Collection collection = (Collection) homeFragmentModelData.getBanners();
                    // A null or empty banner list sends both the banner card and its indicator to
                    // the same helper used for every empty section below.
                    if (collection == null || collection.isEmpty()) {
                        com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().bannerCard);
                        com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().bannerIndicator);
                    } else {
                        HomeScreenBinding homeScreenBinding = userDashboardFragment.getBinding();
                        ViewPager viewPager = homeScreenBinding.bannerPager;
                        // Banner clicks use UserDashboardCallback with 7, and the second pager
                        // uses 8, so the two pagers' callbacks differ only by that int.
                        viewPager.setAdapter(new SliderAdapter(homeFragmentModelData.getBanners(), new UserDashboardCallback(userDashboardFragment, 7)));
                        ViewPager viewPager2 = userDashboardFragment.getBinding().bannerPager;
                        userDashboardFragment.getBinding().bannerIndicator.setViewPager(viewPager2);
                        // Auto-scroll starts for this pager whatever the banner count, while the
                        // second pager below needs more than one banner.
                        ViewHelper.startAutoScroll(userDashboardFragment.getBinding().bannerPager);
                        userDashboardFragment.getBinding().bannerCard.setVisibility(0);
                        userDashboardFragment.getBinding().bannerIndicator.setVisibility(0);
                    }
                    Collection collection2 = (Collection) homeFragmentModelData.getBanners_2();
                    if (collection2 == null || collection2.isEmpty()) {
                        com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().homeLayout);
                        com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().bannerIndicatorSecond);
                    } else {
                        HomeScreenBinding homeScreenBinding2 = userDashboardFragment.getBinding();
                        ViewPager viewPager4 = homeScreenBinding2.bannerPagerSecond;
                        viewPager4.setAdapter(new SliderAdapter(homeFragmentModelData.getBanners_2(), new UserDashboardCallback(userDashboardFragment, 8)));
                        // The second pager's container becomes visible as soon as any banner
                        // exists, even a single one.
                        userDashboardFragment.getBinding().homeLayout.setVisibility(0);
                        // For example, one banner takes the else branch with no auto-scroll, while
                        // two start auto-scroll and bind the indicator; both branches then pass
                        // the indicator to the same helper.
                        if (homeFragmentModelData.getBanners_2().size() > 1) {
                            ViewHelper.startAutoScroll(userDashboardFragment.getBinding().bannerPagerSecond);
                            ViewPager viewPager6 = userDashboardFragment.getBinding().bannerPagerSecond;
                            userDashboardFragment.getBinding().bannerIndicatorSecond.setViewPager(viewPager6);
                            com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().bannerIndicatorSecond);
                        } else {
                            com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().bannerIndicatorSecond);
                        }
                    }
                    Collection collection3 = (Collection) homeFragmentModelData.getProfessionals_Chat();
                    if (collection3 == null || collection3.isEmpty()) {
                        com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().listingLayout);
                    } else {
                        // The adapter is taken from the fragment's verticalAdapter, and
                        // submitItems gets the equality comparator from ListDiffConfigLambda to
                        // compare old and new items.
                        AstroListAdapter astroListAdapter = (AstroListAdapter) userDashboardFragment.verticalAdapter.getValue();
                        List<AstroListResponseData> professionals_Chat = homeFragmentModelData.getProfessionals_Chat();
                        astroListAdapter.submitItems(professionals_Chat, (kotlin.jvm.functions.Function0) ListDiffConfigLambda.Companion.getWithEqualsComparator());
                        userDashboardFragment.getBinding().listingLayout.setVisibility(0);
                    }
                    Collection collection4 = (Collection) homeFragmentModelData.getProfessionals_Chat_horizontal();
                    if (collection4 == null || collection4.isEmpty()) {
                        com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().horizontalListLayout);
                    } else {
                        AstroListAdapter2 astroListAdapter2 = (AstroListAdapter2) userDashboardFragment.horizontalAdapter.getValue();
                        List<AstroListResponseData> professionals_Chat_horizontal = homeFragmentModelData.getProfessionals_Chat_horizontal();
                        // The list is cast to ArrayList, so the getter must return an ArrayList at
                        // runtime or ClassCastException is thrown; the same holds for services,
                        // featured items and appointments below.
                        astroListAdapter2.setServices((ArrayList) professionals_Chat_horizontal);
                        astroListAdapter2.notifyDataSetChanged();
                        userDashboardFragment.getBinding().horizontalListLayout.setVisibility(0);
                    }
                    Collection collection5 = (Collection) homeFragmentModelData.getProfileCategory();
                    if (collection5 == null || collection5.isEmpty()) {
                        com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().allListLayout);
                    } else {
                        List<AstroCategoryResponseData> profileCategory = homeFragmentModelData.getProfileCategory();
                        // Only the category list changes from call to call; the other two
                        // arguments are always -1 and null here.
                        categoryAdapter.updateCategories(profileCategory, -1, null);
                        userDashboardFragment.getBinding().allListLayout.setVisibility(0);
                    }
                    Collection collection6 = homeFragmentModelData.getServiceCategory();
                    if (collection6 == null || collection6.isEmpty()) {
                        com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().recommendedList);
                    } else {
                        List<Services> serviceCategory = homeFragmentModelData.getServiceCategory();
                        ServicesAdapter servicesAdapter = this.serviceAdapter;
                        servicesAdapter.setServices((ArrayList) serviceCategory);
                        servicesAdapter.notifyDataSetChanged();
                        userDashboardFragment.getBinding().recommendedList.setVisibility(0);
                    }
                    // Featured items and appointment categories are read through
                    // homeFragmentModel.getData() again rather than through the local
                    // homeFragmentModelData.
                    Collection collection7 = (Collection) homeFragmentModel.getData().getFeaturedItems();
                    if (collection7 == null || collection7.isEmpty()) {
                        com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().recommendedLayout);
                    } else {
                        List<AstroListResponseDataService> featuredItems = homeFragmentModel.getData().getFeaturedItems();
                        MultiViewAdapter multiViewAdapter = this.multiViewAdapter;
                        multiViewAdapter.items = (ArrayList) featuredItems;
                        // selectedPosition is set to 1 before notifyDataSetChanged, so the redraw
                        // already sees it.
                        multiViewAdapter.selectedPosition = 1;
                        multiViewAdapter.notifyDataSetChanged();
                        userDashboardFragment.getBinding().recommendedLayout.setVisibility(0);
                    }
                    Collection collection8 = (Collection) homeFragmentModel.getData().getAppointmentCategory();
                    if (collection8 == null || collection8.isEmpty()) {
                        com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().categoryList);
                    } else {
                        HomeFragmentModelData data = homeFragmentModel.getData();
                        com.afollestad.date.adapters.b appointmentAdapter = this.appointmentAdapter;
                        appointmentAdapter.setItems((ArrayList) data.getAppointmentCategory());
                        appointmentAdapter.notifyDataSetChanged();
                        MutableLiveData mutableLiveData = userDashboardFragment.getHomeViewModel().chatLiveData;
                        List<Services> appointmentCategory = homeFragmentModel.getData().getAppointmentCategory();
                        // get(0) is reached only after this getter's list was found non-empty, so
                        // the first appointment category becomes the chat value; a null list would
                        // set null instead.
                        mutableLiveData.setValue(appointmentCategory != null ? appointmentCategory.get(0) : null);
                        userDashboardFragment.getBinding().categoryList.setVisibility(0);
                    }
                    ((HomeActivityNew) userDashboardFragment.getActivity()).checkAppVersion(userDashboardFragment.getHomeViewModel().androidVersion);
                    // After all sections are filled, the activity checks the app version saved
                    // above, and the home view model runs UserDashboardCallback with 9.
                    userDashboardFragment.getHomeViewModel().runCallback(new UserDashboardCallback(userDashboardFragment, 9));
                } else {
                    ((HomeActivityNew) userDashboardFragment.getActivity()).hideProgressDialog();
                }
            }
            // Runs for every Success, including a null model or a false status, so the loader
            // never stays on after a successful emit.
            com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().lottieLoader);
        } else {
            // On the failure path, both the loader and the activity's progress dialog are stopped,
            // and no section changes visibility.
            com.payu.gpay.utils.b.hide(userDashboardFragment.getBinding().lottieLoader);
            ((HomeActivityNew) userDashboardFragment.getActivity()).hideProgressDialog();
        }
        // Unit is returned directly, so emit finishes without suspending.
        return Unit.INSTANCE;
    }
}
