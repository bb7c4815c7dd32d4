/*
 * Holds the user dashboard's views in final fields and builds them through inflate(): the layout
 * is inflated, each required child is found by id in a fixed order, and the results go to
 * DashboardHomeBinding's constructor. A labeled block lets the first failed lookup skip straight
 * to a single throw that names the missing id. The root itself must be a SwipeRefreshLayout. With
 * no variables or observed fields, the binding callbacks report false and invalidateAll() only
 * schedules a rebind.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import me.relex.circleindicator.CircleIndicator;

public abstract class HomeScreenBinding extends ViewDataBinding {

    /**
     * Passed to the ViewDataBinding constructor as the count of observed local fields, so this
     * binding tracks none.
     */
    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout allListLayout;
    public final RecyclerView appointmentList;
    public final MaterialCardView bannerCard;
    public final ViewPager bannerPager;
    public final CircleIndicator bannerIndicator;
    public final ViewPager bannerPagerSecond;
    public final CircleIndicator bannerIndicatorSecond;
    public final RecyclerView categoryList;
    public final RelativeLayout horizontalListLayout;
    public final RecyclerView horizontalList;
    public final MaterialTextView horizontalTitle;
    public final ConstraintLayout homeLayout;
    public final LottieAnimationView lottieLoader;
    public final RelativeLayout listingLayout;
    public final RecyclerView listingList;
    public final MaterialTextView listingTitle;
    public final LinearLayout recommendedLayout;
    public final RecyclerView servicesList;
    public final RecyclerView recommendedList;
    /**
     * When built by inflate() this is the cast root, so it is the same object that getRoot()
     * returns.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Fields are assigned from the arguments as given, with no null checks here; inflate() is the
     * path that guarantees each view exists.
     */
    public HomeScreenBinding(View root, ViewPager bannerPager, MaterialCardView bannerCard,
                        ConstraintLayout homeLayout, ViewPager bannerPagerSecond, LinearLayout allListLayout,
                        CircleIndicator bannerIndicator, CircleIndicator bannerIndicatorSecond,
                        RecyclerView categoryList, RelativeLayout horizontalListLayout, RecyclerView horizontalList,
                        MaterialTextView horizontalTitle, RelativeLayout listingLayout, RecyclerView listingList,
                        MaterialTextView listingTitle, RecyclerView appointmentList, LinearLayout recommendedLayout,
                        RecyclerView servicesList, RecyclerView recommendedList, SwipeRefreshLayout refreshLayout,
                        LottieAnimationView lottieLoader) {
        super(null, root, DEFAULT_INDEX);
        this.bannerPager = bannerPager;
        this.bannerCard = bannerCard;
        this.homeLayout = homeLayout;
        this.bannerPagerSecond = bannerPagerSecond;
        this.allListLayout = allListLayout;
        this.bannerIndicator = bannerIndicator;
        this.bannerIndicatorSecond = bannerIndicatorSecond;
        this.categoryList = categoryList;
        this.horizontalListLayout = horizontalListLayout;
        this.horizontalList = horizontalList;
        this.horizontalTitle = horizontalTitle;
        this.listingLayout = listingLayout;
        this.listingList = listingList;
        this.listingTitle = listingTitle;
        this.appointmentList = appointmentList;
        this.recommendedLayout = recommendedLayout;
        this.servicesList = servicesList;
        this.recommendedList = recommendedList;
        this.refreshLayout = refreshLayout;
        this.lottieLoader = lottieLoader;
    }

  /**
   * Inflates the user home layout and finds its views by id; the root is the refresh layout. The
   * first missing view ends the lookup and is named in the exception.
   */
  public static HomeScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // root by hand below when asked; in that case parent must be non-null, or addView() throws.
    View root = inflater.inflate(com.ralrazo.astrology.LayoutRes.fragment_user_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the lookup in progress, so after a break it is exactly the id that was not
    // found.
    int id;
    // Every break leaves this block and falls through to the throw below; only a complete set of
    // views reaches the return.
    missingId: {
      id = com.ralrazo.astrology.ResourceIds.banner_card_pager;
      // Searches the root's descendants, not the root itself; a match of another view type fails
      // with ClassCastException at this assignment rather than at the break.
      ViewPager bannerPager = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (bannerPager == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.banner_card_pager_cv;
      MaterialCardView bannerCard = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (bannerCard == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.banner_card_pager_second_cl;
      ConstraintLayout homeLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (homeLayout == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.banner_card_pager_second_vp;
      ViewPager bannerPagerSecond = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (bannerPagerSecond == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.category_ll;
      LinearLayout allListLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (allListLayout == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.circle;
      CircleIndicator bannerIndicator = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (bannerIndicator == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.circle_second;
      CircleIndicator bannerIndicatorSecond = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (bannerIndicatorSecond == null) {
        break missingId;
      }
      // Fields are filled from ids as written: categoryList gets dashboard_appointment_rv here,
      // and appointmentList gets dashboard_category_rv further down; callers see them under these
      // field names.
      id = com.ralrazo.astrology.ResourceIds.dashboard_appointment_rv;
      RecyclerView categoryList = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (categoryList == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_horizontal_ll;
      RelativeLayout horizontalListLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (horizontalListLayout == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_horizontal_rv;
      RecyclerView horizontalList = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (horizontalList == null) {
        break missingId;
      }
      // horizontalTitle holds the horizontal listing's view_all text view, and listingTitle below
      // likewise holds the listing's view_all text view.
      id = com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_horizontal_view_all_tv;
      MaterialTextView horizontalTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (horizontalTitle == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_ll;
      RelativeLayout listingLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (listingLayout == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_rv;
      RecyclerView listingList = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (listingList == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.dashboard_astro_listing_view_all_tv;
      MaterialTextView listingTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (listingTitle == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.dashboard_category_rv;
      RecyclerView appointmentList = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (appointmentList == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.dashboard_recommended_ll;
      LinearLayout recommendedLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recommendedLayout == null) {
        break missingId;
      }
      // servicesList takes dashboard_recommended_rv and recommendedList takes
      // dashboard_services_rv, in that order.
      id = com.ralrazo.astrology.ResourceIds.dashboard_recommended_rv;
      RecyclerView servicesList = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (servicesList == null) {
        break missingId;
      }
      id = com.ralrazo.astrology.ResourceIds.dashboard_services_rv;
      RecyclerView recommendedList = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recommendedList == null) {
        break missingId;
      }
      // The root is cast rather than looked up; a root of any other type throws ClassCastException
      // here, after all earlier lookups have succeeded.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) root;
      id = com.ralrazo.astrology.ResourceIds.user_dashboard_loader_lav;
      LottieAnimationView lottieLoader = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (lottieLoader == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, which differs from the lookup order;
      // DashboardHomeBinding's constructor neither tags the root nor requests a rebind.
      return new DashboardHomeBinding(root, bannerPager, bannerCard, homeLayout, bannerPagerSecond, allListLayout, bannerIndicator, bannerIndicatorSecond, categoryList, horizontalListLayout, horizontalList, horizontalTitle, listingLayout, listingList, listingTitle, appointmentList, recommendedLayout, servicesList, recommendedList, refreshLayout, lottieLoader);
    }
    // Reached only through a break; for example, if circle is absent the message names circle,
    // because id was set just before that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  @Override
  public void invalidateAll() {
    // With nothing bound, invalidating everything comes down to scheduling executeBindings()
    // through requestRebind().
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the framework that no observed field change needs a rebind; with zero
    // local fields, none is ever registered.
    return false;
  }
}
