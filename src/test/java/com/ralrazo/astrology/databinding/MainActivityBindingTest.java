/*
 * Inflates the home layout under the app theme and wraps it in MainActivityBinding, then checks
 * each bound field against the id constant it should carry. The root view doubles as the
 * constraint-layout field and is registered with DataBindingUtil. The included toolbar's views are
 * checked one by one through the nested binding. All ids come from ResourceIds and the layout from
 * LayoutRes, so the first assertion ties LayoutRes to the app's own R.
 */
package com.ralrazo.astrology.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.R;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.StyleRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityBindingTest {

  @Test
  public void bindsEveryViewOfTheHomeLayoutUnderTheFirstCommitIds() {
    // If LayoutRes pointed at another resource, every id check below would test the wrong layout.
    assertEquals(LayoutRes.activity_home_new, R.layout.activity_home_new);
    // Inflating under Theme_LegalFind lets the layout's theme attributes resolve as they do in the
    // app.
    ContextThemeWrapper context = new ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), StyleRes.Theme_LegalFind);
    // With a null parent and no attach, the returned view is the layout's own root, which the
    // binding is expected to use as is.
    View root = LayoutInflater.from(context).inflate(LayoutRes.activity_home_new, null, false);

    MainActivityBinding binding = new MainActivityBinding(root);

    assertSame(root, binding.getRoot());
    assertSame(root, binding.homeConstraintLayout);
    // The constructor must register itself on the root, so DataBindingUtil finds this same binding
    // rather than null or a new one.
    assertSame(binding, DataBindingUtil.getBinding(root));
    assertNotNull(binding.homeToolbar);
    assertEquals(ResourceIds.bottomNav, binding.bottomNavigation.getId());
    assertEquals(ResourceIds.bottom_sheet_free_chat, binding.bottomSheetFreeChat.getId());
    assertEquals(ResourceIds.bottom_sheet_order_waiting, binding.bottomSheetOrderWaiting.getId());
    assertEquals(ResourceIds.bottom_sheet_recommended, binding.bottomSheetRecommended.getId());
    assertEquals(ResourceIds.free_chat_close, binding.freeChatClose.getId());
    assertEquals(ResourceIds.free_chat_proceed_tv, binding.freeChatProceedTv.getId());
    assertEquals(ResourceIds.nav_host_fragment_activity_main, binding.navHostFragmentContentMain.getId());
    assertEquals(ResourceIds.nav_host_viewpager_activity_main, binding.navHostViewpagerContentMain.getId());
    assertEquals(ResourceIds.recommended_astro_rv, binding.recyclerRecommended.getId());
    assertEquals(ResourceIds.recommended_fab, binding.recommendedFab.getId());
    assertEquals(ResourceIds.recommended_title_tv, binding.recommendedTitleTv.getId());
    assertEquals(ResourceIds.v_internetStatus, binding.svInternetStatus.getId());
    assertEquals(ResourceIds.waiting_heading_tv, binding.waitingHeadingTv.getId());
    assertEquals(ResourceIds.waiting_title_tv, binding.waitingTitleTv.getId());
    // the included toolbar layout is bound view by view
    assertEquals(ResourceIds.home_profile, binding.homeToolbarLl.b.getId());
    assertEquals(ResourceIds.home_title, binding.homeToolbarLl.c_2.getId());
    assertEquals(ResourceIds.home_title_app_name, binding.homeToolbarLl.d.getId());
    assertEquals(ResourceIds.home_wallet_iv, binding.homeToolbarLl.e.getId());
    assertEquals(ResourceIds.home_wallet_rl, binding.homeToolbarLl.a.getId());
    assertEquals(ResourceIds.home_wallet_text_space_tv, binding.homeToolbarLl.f_2.getId());
    assertEquals(ResourceIds.home_wallet_tv, binding.homeToolbarLl.g_2.getId());
  }
}
