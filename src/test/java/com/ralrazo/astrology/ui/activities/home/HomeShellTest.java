/*
 * Checks the home shell against the stubbed backend. The bottom navigation opens the listing,
 * services, profile and home tabs, each with its expected text. A seed edited to TalkTabConfig 1
 * hides the call item. A chat order placed on the backend shows the waiting sheet after a restart.
 * The stubs field lets a test swap in an edited seed, and closeApp clears that property and
 * resets, so the next test gets the default seed again.
 */
package com.ralrazo.astrology.ui.activities.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.stubs.Stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the app shell: tabs, bottom navigation, toolbar wallet and the waiting-order sheet. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
  /**
   * Kept so a test can reset the stubs after pointing stubs.seed at an edited file.
   */
  private Stubs stubs;

  @Before
  public void startServers() {
    stubs = AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
    // The property must be cleared before reset. Otherwise the reset would load the edited seed
    // again and carry it into the next test.
    System.clearProperty("stubs.seed");
    stubs.reset();
  }

  private static List<String> tab(Activity home, int item) throws Exception {
    AppTestSupport.clickId(home, item);
    AppTestSupport.settle(2000);
    // Only the view pager's texts count, so words in the toolbar or the navigation bar cannot
    // satisfy a tab's check.
    return AppTestSupport.texts(home.findViewById(ResourceIds.nav_host_viewpager_activity_main));
  }

  /** The astrologers of the listing tab that this item opens. */
  private static List<String> listing(Activity home, int item) throws Exception {
    tab(home, item);
    // findShown gives null when the list is not on screen. The assert turns that into a clear
    // failure instead of an error inside listTexts.
    RecyclerView list = AppTestSupport.findShown(home, ResourceIds.astro_listing_rv);
    assertNotNull("the listing shows", list);
    return AppTestSupport.listTexts(list);
  }

  @Test
  public void theBottomNavigationOpensEachTab() throws Exception {
    Activity home = AppTestSupport.launch();

    // the seed config's TalkTabConfig 3: chat and call as two tabs
    List<String> chat = listing(home, ResourceIds.nav_chat_listing);
    assertTrue(chat.toString(), chat.contains("Astro Assistant"));
    List<String> call = listing(home, ResourceIds.nav_call_listing);
    assertTrue(call.toString(), call.contains("Meera Iyer"));
    // The two tabs list different astrologers: Astro Assistant appears under chat but not under
    // call.
    assertFalse(call.toString(), call.contains("Astro Assistant"));
    assertTrue(tab(home, ResourceIds.nav_astrology_services).contains("Horoscope"));
    assertTrue(tab(home, ResourceIds.nav_profile).contains("Log in or sign up"));
    assertTrue(tab(home, ResourceIds.nav_user_home).contains("Vedic"));
  }

  @Test
  public void aChatOnlyConfigLeavesTheCallTabOut() throws Exception {
    Path seed = Files.createTempFile("seed", ".json");
    // replace does nothing if the exact text "TalkTabConfig": 3 is missing, so the seed file's
    // spacing must match or the test would run on the default config.
    Files.writeString(seed, Files.readString(Path.of("stubs/seed.json"), StandardCharsets.UTF_8)
        .replace("\"TalkTabConfig\": 3", "\"TalkTabConfig\": 1"));
    System.setProperty("stubs.seed", seed.toString());
    // Reset comes after the property is set and before launch, so the app's first config request
    // already gets the edited seed.
    stubs.reset();

    Activity home = AppTestSupport.launch();

    BottomNavigationView navigation = home.findViewById(ResourceIds.bottomNav);
    assertTrue(navigation.getMenu().findItem(ResourceIds.nav_chat_listing).isVisible());
    assertFalse(navigation.getMenu().findItem(ResourceIds.nav_call_listing).isVisible());
    assertTrue(listing(home, ResourceIds.nav_chat_listing).contains("Astro Assistant"));
  }

  @Test
  public void aWaitingOrderShowsTheWaitingSheetOverTheSignedInHome() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    // Right after sign-in, with no order yet, the sheet must not show.
    assertNull(AppTestSupport.findShown(home, ResourceIds.bottom_sheet_order_waiting));
    // the toolbar shows the wallet balance that the backend keeps (seed: 500)
    assertNotNull(AppTestSupport.findText(home, "₹ 500.0"));

    // a chat order placed for this user (from another device) waits for the astrologer
    String token = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    // The order is placed on the backend, not through the app, just as another device would place
    // it.
    assertTrue(AppTestSupport.backend("default?Method=wallet_order_complete&ItemId=1001", token).get("status").getAsBoolean());
    // The sheet is then looked for on the restarted activity, not on the old one.
    Activity restarted = AppTestSupport.restart();

    AppTestSupport.settleUntil("the waiting sheet", 10000,
        () -> AppTestSupport.findShown(restarted, ResourceIds.bottom_sheet_order_waiting) != null);
    View sheet = AppTestSupport.findShown(restarted, ResourceIds.bottom_sheet_order_waiting);
    assertTrue(AppTestSupport.texts(sheet).contains("Connecting You with Expert!"));
  }
}
