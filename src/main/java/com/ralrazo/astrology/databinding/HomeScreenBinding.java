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

/**
 * Holds typed references to the home screen views; subclasses pass every view in through one
 * constructor.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {

    /**
     * Passed as the third super argument; every binding here uses 0.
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
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The order of the parameters differs from the field order; callers must match this order
     * exactly, because several share a type, such as the two ViewPagers, the two indicators and
     * the many RecyclerViews, and a swap still compiles.
     */
    public HomeScreenBinding(View root, ViewPager bannerPager, MaterialCardView bannerCard,
                        ConstraintLayout homeLayout, ViewPager bannerPagerSecond, LinearLayout allListLayout,
                        CircleIndicator bannerIndicator, CircleIndicator bannerIndicatorSecond,
                        RecyclerView categoryList, RelativeLayout horizontalListLayout, RecyclerView horizontalList,
                        MaterialTextView horizontalTitle, RelativeLayout listingLayout, RecyclerView listingList,
                        MaterialTextView listingTitle, RecyclerView appointmentList, LinearLayout recommendedLayout,
                        RecyclerView servicesList, RecyclerView recommendedList, SwipeRefreshLayout refreshLayout,
                        LottieAnimationView lottieLoader) {
        // The null first argument is passed unchanged to ViewDataBinding.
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

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
