/*
 * Abstract holder for seventeen views of the main screen, each set once through the constructor
 * and kept final. It declares no binding variables and observes no fields: setVariable() returns
 * false for every ID, onFieldChange() reports no change, and invalidateAll() only requests a
 * rebind. The subclass that supplies the views keeps any dirty state.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.x1;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BaseMainBinding extends androidx.databinding.ViewDataBinding {

  public final BottomNavigationView bottomNavigation;

  public final LinearLayout bottomSheetFreeChat;

  public final LinearLayout bottomSheetOrderWaiting;

  public final LinearLayout bottomSheetRecommended;

  public final ImageView freeChatClose;

  public final TextView freeChatProceedTv;

  public final ConstraintLayout homeConstraintLayout;

  /**
   * MainActivityBinding fills this from slot 1, the one view it finds by binding tag rather than
   * by ID.
   */
  public final Toolbar homeToolbar;

  /**
   * MainActivityBinding passes null here when the included toolbar layout is absent, so callers
   * have to check for null before they use it.
   */
  public final x1 homeToolbarLl;

  /**
   * Filled from the view with ID nav_host_fragment_activity_main; field names here need not match
   * the layout IDs.
   */
  public final FragmentContainerView navHostFragmentContentMain;

  public final ViewPager2 navHostViewpagerContentMain;

  public final RecyclerView recyclerRecommended;

  public final FloatingActionButton recommendedFab;

  public final TextView recommendedTitleTv;

  /**
   * Filled from the view with ID v_internetStatus.
   */
  public final CoordinatorLayout svInternetStatus;

  public final TextView waitingHeadingTv;

  public final TextView waitingTitleTv;

  public BaseMainBinding(View view,
      BottomNavigationView bottomNavigation, LinearLayout bottomSheetFreeChat,
      LinearLayout bottomSheetOrderWaiting, LinearLayout bottomSheetRecommended,
      ImageView freeChatClose, TextView freeChatProceedTv, ConstraintLayout homeConstraintLayout,
      Toolbar homeToolbar, x1 homeToolbarLl, FragmentContainerView navHostFragmentContentMain,
      ViewPager2 navHostViewpagerContentMain, RecyclerView recyclerRecommended,
      FloatingActionButton recommendedFab, TextView recommendedTitleTv,
      CoordinatorLayout svInternetStatus, TextView waitingHeadingTv, TextView waitingTitleTv) {
    // Passes no binding component and zero local fields, so this binding observes nothing.
    super(null, view, 0);
    this.bottomNavigation = bottomNavigation;
    this.bottomSheetFreeChat = bottomSheetFreeChat;
    this.bottomSheetOrderWaiting = bottomSheetOrderWaiting;
    this.bottomSheetRecommended = bottomSheetRecommended;
    this.freeChatClose = freeChatClose;
    this.freeChatProceedTv = freeChatProceedTv;
    this.homeConstraintLayout = homeConstraintLayout;
    this.homeToolbar = homeToolbar;
    this.homeToolbarLl = homeToolbarLl;
    this.navHostFragmentContentMain = navHostFragmentContentMain;
    this.navHostViewpagerContentMain = navHostViewpagerContentMain;
    this.recyclerRecommended = recyclerRecommended;
    this.recommendedFab = recommendedFab;
    this.recommendedTitleTv = recommendedTitleTv;
    this.svInternetStatus = svInternetStatus;
    this.waitingHeadingTv = waitingHeadingTv;
    this.waitingTitleTv = waitingTitleTv;
  }

  @Override
  public void invalidateAll() {
    // Requests a rebind without setting a dirty flag; the subclass's hasPendingBindings() sees
    // only the flags that the subclass itself sets.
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
