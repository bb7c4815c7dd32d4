/*
 * Binds the main activity layout. mapBindings gathers its views into a 29-slot array, and the
 * constructor passes seventeen of them to BaseMainBinding, with a wrapper built from the included
 * toolbar layout, then clears binding tags and schedules a rebind. bindHomeToolbar() looks up the
 * toolbar's children by ID and fails at once if any is missing. No variables are bound, so
 * executeBindings() only resets the flag that hasPendingBindings() reads.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.x1;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrazo.astrology.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class MainActivityBinding extends BaseMainBinding {

  /**
   * The 27 IDs here fill slots 2 to 28; slot 0 is the root and slot 1 is found by its binding tag,
   * which gives the array size of 29 used below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_toolbar_ll, 2);
    sViewsWithIds.put(R.id.home_appbar, 3);
    sViewsWithIds.put(R.id.nav_host_fragment_activity_main, 4);
    sViewsWithIds.put(R.id.nav_host_viewpager_activity_main, 5);
    sViewsWithIds.put(R.id.recommended_fab, 6);
    sViewsWithIds.put(R.id.bottomNav, 7);
    sViewsWithIds.put(R.id.bottom_sheet_order_waiting_col, 8);
    sViewsWithIds.put(R.id.bottom_sheet_order_waiting, 9);
    sViewsWithIds.put(R.id.waiting_title_tv, 10);
    sViewsWithIds.put(R.id.waiting_sub_title_tv, 11);
    sViewsWithIds.put(R.id.waiting_heading_tv, 12);
    sViewsWithIds.put(R.id.waiting_iv, 13);
    sViewsWithIds.put(R.id.waiting_tv, 14);
    sViewsWithIds.put(R.id.bottom_sheet_recommended_col, 15);
    sViewsWithIds.put(R.id.bottom_sheet_recommended, 16);
    sViewsWithIds.put(R.id.recommended_title_tv, 17);
    sViewsWithIds.put(R.id.recommended_astro_rv, 18);
    sViewsWithIds.put(R.id.bottom_sheet_free_chat_col, 19);
    sViewsWithIds.put(R.id.bottom_sheet_free_chat, 20);
    sViewsWithIds.put(R.id.free_chat_close, 21);
    sViewsWithIds.put(R.id.free_chat_icon_ll, 22);
    sViewsWithIds.put(R.id.free_chat_iv, 23);
    sViewsWithIds.put(R.id.free_chat_text_ll, 24);
    sViewsWithIds.put(R.id.free_chat_tv, 25);
    sViewsWithIds.put(R.id.free_chat_proceed_tv, 26);
    sViewsWithIds.put(R.id.v_internetStatus, 27);
    sViewsWithIds.put(R.id.blur_fl, 28);
  }

  /**
   * Holds -1 only between this initializer and the constructor body, which sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public MainActivityBinding(View root) {
    this(root, mapBindings(null, root, 29, null, sViewsWithIds));
  }

  private MainActivityBinding(View root, Object[] bindings) {
    // Arguments follow BaseMainBinding's parameter order, not slot order: bottomSheetFreeChat gets
    // slot 20 (bottom_sheet_free_chat) and bottomSheetOrderWaiting gets slot 9. A cast throws
    // ClassCastException if the layout holds a different view type at that slot.
    super(root, (BottomNavigationView) bindings[7], (LinearLayout) bindings[20], (LinearLayout) bindings[9], (LinearLayout) bindings[16],
        (ImageView) bindings[21], (TextView) bindings[26], (ConstraintLayout) bindings[0], (Toolbar) bindings[1], bindHomeToolbar(bindings[2]),
        (FragmentContainerView) bindings[4], (ViewPager2) bindings[5], (RecyclerView) bindings[18], (FloatingActionButton) bindings[6],
        (TextView) bindings[17], (CoordinatorLayout) bindings[27], (TextView) bindings[12], (TextView) bindings[10]);
    FrameLayout blurFl = (FrameLayout) bindings[28];
    BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[7];
    LinearLayout bottomSheetFreeChat = (LinearLayout) bindings[20];
    CoordinatorLayout bottomSheetFreeChatCol = (CoordinatorLayout) bindings[19];
    LinearLayout bottomSheetOrderWaiting = (LinearLayout) bindings[9];
    CoordinatorLayout bottomSheetOrderWaitingCol = (CoordinatorLayout) bindings[8];
    LinearLayout bottomSheetRecommended = (LinearLayout) bindings[16];
    CoordinatorLayout bottomSheetRecommendedCol = (CoordinatorLayout) bindings[15];
    ImageView freeChatClose = (ImageView) bindings[21];
    LinearLayout freeChatIconLl = (LinearLayout) bindings[22];
    AppCompatImageView freeChatIv = (AppCompatImageView) bindings[23];
    TextView freeChatProceedTv = (TextView) bindings[26];
    LinearLayout freeChatTextLl = (LinearLayout) bindings[24];
    MaterialTextView freeChatTv = (MaterialTextView) bindings[25];
    AppBarLayout homeAppbar = (AppBarLayout) bindings[3];
    ConstraintLayout homeConstraintLayout = (ConstraintLayout) bindings[0];
    Toolbar toolbar = (Toolbar) bindings[1];
    FragmentContainerView navHostFragmentContentMain = (FragmentContainerView) bindings[4];
    ViewPager2 navHostViewpagerContentMain = (ViewPager2) bindings[5];
    RecyclerView recyclerRecommended = (RecyclerView) bindings[18];
    FloatingActionButton recommendedFab = (FloatingActionButton) bindings[6];
    TextView recommendedTitleTv = (TextView) bindings[17];
    CoordinatorLayout svInternetStatus = (CoordinatorLayout) bindings[27];
    TextView waitingHeadingTv = (TextView) bindings[12];
    ImageView waitingIv = (ImageView) bindings[13];
    TextView waitingSubTitleTv = (TextView) bindings[11];
    TextView waitingTitleTv = (TextView) bindings[10];
    TextView waitingTv = (TextView) bindings[14];
    // Clears the tags on the root and on the tag-found toolbar, reached through the fields that
    // BaseMainBinding just set.
    this.homeConstraintLayout.setTag(null);
    this.homeToolbar.setTag(null);
    // Stores this binding on the root so it can later be looked up from that view.
    setRootTag(root);
    // Initial dirty state. hasPendingBindings() stays true until executeBindings() clears it.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns null when the include's slot is empty; otherwise returns a wrapper built from seven
   * required children, or throws NullPointerException naming the first child it could not find.
   */
  private static x1 bindHomeToolbar(Object includedToolbar) {
    x1 homeToolbarLl;
    // Bind the included toolbar layout; every child view is required
    bindIncluded: {
      // A null slot means the include is absent, and control falls through to the null assignment
      // below.
      if (includedToolbar != null) {
        View toolbarRoot = (View) includedToolbar;
        // id always holds the ID being searched, so a failed lookup's message names that view; if
        // home_title is absent, id is R.id.home_title when the message is built.
        int id = R.id.home_profile;
        ImageView homeProfile = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(toolbarRoot, id);
        if (homeProfile != null) {
          id = R.id.home_title;
          TextView homeTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(toolbarRoot, id);
          if (homeTitle != null) {
            id = R.id.home_title_app_name;
            TextView homeTitleAppName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(toolbarRoot, id);
            if (homeTitleAppName != null) {
              id = R.id.home_wallet_iv;
              ImageView homeWalletIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(toolbarRoot, id);
              if (homeWalletIv != null) {
                id = R.id.home_wallet_rl;
                LinearLayout homeWalletRl = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(toolbarRoot, id);
                if (homeWalletRl != null) {
                  id = R.id.home_wallet_text_space_tv;
                  TextView homeWalletTextSpaceTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(toolbarRoot, id);
                  if (homeWalletTextSpaceTv != null) {
                    id = R.id.home_wallet_tv;
                    TextView homeWalletTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(toolbarRoot, id);
                    if (homeWalletTv != null) {
                      // This cast throws ClassCastException unless the included root is a
                      // RelativeLayout.
                      RelativeLayout toolbarRootLayout = (RelativeLayout) toolbarRoot;
                      homeToolbarLl = new x1(homeProfile, homeTitle, homeTitleAppName, homeWalletIv,
                          homeWalletRl, homeWalletTextSpaceTv, homeWalletTv);
                      // Leaves the labelled block with the wrapper set, skipping both the
                      // exception and the null assignment.
                      break bindIncluded;
                    }
                  }
                }
              }
            }
          }
        }
        // Reached only after a lookup returned null, since every path that succeeds breaks out
        // first.
        String message = "Missing required view with ID: ".concat(toolbarRoot.getResources().getResourceName(id));
        throw new NullPointerException(message);
      }
      homeToolbarLl = null;
    }
    return homeToolbarLl;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending; reading under the lock used for each write keeps the
      // value consistent across threads.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
