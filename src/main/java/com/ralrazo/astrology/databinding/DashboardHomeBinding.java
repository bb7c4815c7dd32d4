/*
 * Concrete binding for the user dashboard, built by HomeScreenBinding.inflate() after every view
 * has already been looked up. Its constructor only forwards the root and twenty views to the base
 * class: it maps no bindings, sets no root tag and requests no rebind. executeBindings() merely
 * clears dirtyFlags, and hasPendingBindings() reports whether any bit is set, both under the
 * instance's monitor.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Extends HomeScreenBinding, so all view fields are declared and assigned there and are final;
 * this class adds only the dirty-flag handling.
 */
public final class DashboardHomeBinding extends HomeScreenBinding  {
    /**
     * Each of the 29 view ids maps to its own slot index, 1 through 29, and index 0 is left out of
     * the table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at 0, not -1, and the constructor never sets it, so hasPendingBindings() returns false until something
     * else sets a bit.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.home_frag_nsv, 1);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.home_user_cl, 2);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.user_dashboard_loader_lav, 3);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.banner_card_pager_cv, 4);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.banner_card_pager, 5);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.circle, 6);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.all_rv_ll, 7);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.category_ll, 8);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_category_rv, 9);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_horizontal_ll, 10);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_horizontal_tv, 11);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_horizontal_view_all_tv, 12);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_horizontal_rv, 13);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.banner_card_pager_second_cl, 14);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.banner_card_pager_second_cv, 15);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.banner_card_pager_second_vp, 16);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.circle_second, 17);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_ll, 18);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_tv, 19);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_view_all_tv, 20);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_rv, 21);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_appointment_rv, 22);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_services_rv, 23);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_recommended_ll, 24);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.recommended_tv, 25);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.dashboard_recommended_rv, 26);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.feedback_panel_ll, 27);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.trust_panel_ll, 28);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.footer_panel_ll, 29);
    }

    @Override
    protected final void executeBindings() {
        // No variables exist, so running the bindings only resets the flags; a later
        // hasPendingBindings() call then returns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same monitor that executeBindings() writes them with, so it
        // sees the latest reset.
        synchronized (this) {
            // Any nonzero value counts, whatever its bits; a value that is set once stays pending
            // until executeBindings() runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The parameter order is the base class's, not the order in which inflate() looks the views
     * up; swapping two arguments of the same type, such as two RecyclerViews, would still compile
     * and bind the wrong view.
     */
    public DashboardHomeBinding(View rootView, ViewPager bannerPager, MaterialCardView bannerCard,
                        ConstraintLayout homeLayout, ViewPager bannerPagerSecond, LinearLayout allListLayout,
                        CircleIndicator bannerIndicator, CircleIndicator bannerIndicatorSecond,
                        RecyclerView categoryList, RelativeLayout horizontalListLayout, RecyclerView horizontalList,
                        MaterialTextView horizontalTitle, RelativeLayout listingLayout, RecyclerView listingList,
                        MaterialTextView listingTitle, RecyclerView appointmentList, LinearLayout recommendedLayout,
                        RecyclerView servicesList, RecyclerView recommendedList, SwipeRefreshLayout refreshLayout,
                        LottieAnimationView lottieLoader) {
        // Passes every argument through unchanged; the base constructor stores them in final
        // fields along with the root and zero observed local fields.
        super(rootView, bannerPager, bannerCard, homeLayout, bannerPagerSecond, allListLayout, bannerIndicator,
                bannerIndicatorSecond, categoryList, horizontalListLayout, horizontalList, horizontalTitle,
                listingLayout, listingList, listingTitle, appointmentList, recommendedLayout, servicesList,
                recommendedList, refreshLayout, lottieLoader);
    }
}
