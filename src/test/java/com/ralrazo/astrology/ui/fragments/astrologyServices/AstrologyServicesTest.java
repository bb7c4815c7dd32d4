/*
 * Drives the services tab under Robolectric against the stub servers. Each test launches the app
 * through AppTestSupport and moves around by resource id or visible text. It then polls the main
 * looper with waitFor until the expected view shows. The first test checks the report tiles, the
 * banner pager fed by the backend and the hand-off to the chat listing tab. The second checks that
 * a signed-out user who taps a Kundli tile is sent to phone sign-in.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices;

import static com.ralrazo.astrology.AppTestSupport.clickId;
import static com.ralrazo.astrology.AppTestSupport.clickText;
import static com.ralrazo.astrology.AppTestSupport.findShown;
import static com.ralrazo.astrology.AppTestSupport.findText;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.waitFor;
import static com.ralrazo.astrology.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;
import com.ralrazo.astrology.ResourceIds;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the services tab, the hub of the astrology reports. */
@RunWith(RobolectricTestRunner.class)
public class AstrologyServicesTest {
  @Before
  public void startServers() {
    // Runs before every test, so each launch below talks to freshly started stubs.
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  @Test
  public void theServicesTabShowsTheReportTilesAndTheBackendsBannersAndLeadsToTheAstrologers() throws Exception {
    Activity home = AppTestSupport.launch();
    clickId(home, ResourceIds.nav_astrology_services);

    List<String> shown = texts(home);
    for (String tile : new String[] {"Horoscope", "Kundli", "Kundli Match", "Zodiac Compatibility", "Panchang", "Talk to an Astrologer"}) {
      // The whole shown-text list is the failure message, so a missing tile reports what was on
      // screen instead.
      assertTrue(shown.toString(), shown.contains(tile));
    }
    // banner_all answers the seed's three banners (none is placed on this screen, so all of them)
    waitFor("the banners", 5000, () -> findShown(home, R.id.banner_indicator) != null);
    ViewPager banners = findShown(home, ResourceIds.banner_card_pager);
    assertEquals(3, banners.getAdapter().getCount());

    clickText(home, "Talk to an Astrologer");
    BottomNavigationView tabs = findShown(home, ResourceIds.bottomNav);
    // The tile does not open a new screen; it switches the bottom navigation, so the selected item
    // id proves the hand-off.
    assertEquals(ResourceIds.nav_chat_listing, tabs.getSelectedItemId());
    // The timeout is 15 s, longer than the banners' 5 s, because the listing must load from the
    // stub backend after the tab changes.
    waitFor("the astrologers", 15000, () -> findText(home, "Pandit Ravi Sharma") != null);
  }

  @Test
  public void theKundliTilesAskASignedOutUserToSignInFirst() throws Exception {
    Activity home = AstrologyTestSupport.openTile("Kundli", false);

    // Signed out (false above), the tile brings up phone entry instead of a report form, and the
    // send-OTP button confirms this is the sign-in screen.
    waitFor("the sign-in screen", 5000, () -> findShown(home, ResourceIds.phone_et) != null);
    assertNotNull(findShown(home, ResourceIds.send_otp_btn_tv));
  }
}
