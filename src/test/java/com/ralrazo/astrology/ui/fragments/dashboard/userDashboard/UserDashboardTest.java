/*
 * Checks the user home dashboard against the stub backend's seed: the banner pagers, astrologer
 * categories, both astrologer lists, appointment and service categories, and featured items.
 * section finds a shown RecyclerView by id and fails with the id's resource name when it is
 * hidden; otherwise it returns the texts of its rows. Another test taps a category and waits for
 * the listing to narrow to one astrologer. The last test changes an astrologer's availability on
 * the backend, then pulls to refresh and waits for her to leave the available list.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.orders.OrdersTestSupport;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the user home dashboard, loaded from the backend's dashboard answer. */
@RunWith(RobolectricTestRunner.class)
public class UserDashboardTest {
  @Before
  public void startServers() {
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  private static List<String> section(Activity home, int id) {
    RecyclerView list = AppTestSupport.findShown(home, id);
    // Asserting before listing makes a hidden section fail with its name, e.g.
    // "dashboard_category_rv is shown", rather than with a null error.
    assertTrue(home.getResources().getResourceEntryName(id) + " is shown", list != null);
    return AppTestSupport.listTexts(list);
  }

  @Test
  public void eachSectionShowsTheBackendsData() throws Exception {
    Activity home = AppTestSupport.launch();

    // top banners (seed banners at location 1 and 2) and the second banner strip
    ViewPager banners = AppTestSupport.findShown(home, ResourceIds.banner_card_pager);
    assertEquals(2, banners.getAdapter().getCount());
    // The second banner strip is only checked for presence, not for its count.
    assertTrue(AppTestSupport.findShown(home, ResourceIds.banner_card_pager_second_vp) != null);
    // astrologer categories
    List<String> categories = section(home, ResourceIds.dashboard_category_rv);
    assertTrue(categories.toString(), categories.containsAll(List.of("Vedic", "Tarot", "Numerology")));
    // available astrologers (horizontal) and every chat astrologer (vertical)
    List<String> available = section(home, ResourceIds.dashboard_astro_listing_horizontal_rv);
    assertTrue(available.toString(), available.contains("Pandit Ravi Sharma"));
    assertTrue(available.toString(), available.contains("₹ 10/min"));
    // An astrologer who is not available is left out of the horizontal list but stays in the
    // vertical list checked next.
    assertFalse(available.toString(), available.contains("Dev Joshi"));
    List<String> all = section(home, ResourceIds.dashboard_astro_listing_rv);
    assertTrue(all.toString(), all.contains("Dev Joshi"));
    // An astrologer's languages show as one text, joined by a comma and a space.
    assertTrue(all.toString(), all.contains("Hindi, Marathi"));
    // ₹20 is Dev Joshi's chat alone: Pandit Ravi Sharma's card has no "Chat" button for his video consultation
    assertEquals(all.toString(), 1, java.util.Collections.frequency(all, "₹20"));
    // appointment categories with their sub categories, service categories, featured items
    List<String> appointments = section(home, ResourceIds.dashboard_appointment_rv);
    assertTrue(appointments.toString(), appointments.contains("Consultations"));
    // Sub-category names are read from the same list as their parent category, so both appear in
    // one text list.
    assertTrue(appointments.toString(), appointments.contains("Video consultation"));
    List<String> services = section(home, ResourceIds.dashboard_services_rv);
    assertTrue(services.toString(), services.contains("Reports"));
    assertTrue(services.toString(), services.contains("Year ahead"));
    List<String> featured = section(home, ResourceIds.dashboard_recommended_rv);
    assertTrue(featured.toString(), featured.contains("Kundli report"));
    assertTrue(featured.toString(), featured.contains("Navagraha puja"));
  }

  @Test
  public void aCategoryOpensTheListingOnThatCategory() throws Exception {
    Activity home = AppTestSupport.launch();
    // the second tap finds the listing page made already
    for (String[] category : new String[][] {{"Numerology", "Dev Joshi"}, {"Tarot", "Meera Iyer"}}) {
      // Goes back to the home tab on each round, since the category tap leaves it for the listing.
      AppTestSupport.clickId(home, ResourceIds.nav_user_home);
      AppTestSupport.click(OrdersTestSupport.item(AppTestSupport.findShown(home, ResourceIds.dashboard_category_rv), category[0]));
      AppTestSupport.settleUntil(category[0] + "'s astrologers", 10000, () -> {
        RecyclerView list = AppTestSupport.findShown(home, ResourceIds.astro_listing_rv);
        // Waits until the listing holds exactly one name, the expected astrologer, so a list still
        // showing the previous category keeps the wait going.
        return list != null && OrdersTestSupport.column(list, R.id.astro_name_tv).equals(List.of(category[1]));
      });
    }
  }

  @Test
  public void pullToRefreshLoadsTheDashboardAgain() throws Exception {
    Activity home = AppTestSupport.launch();
    // Precondition: the astrologer starts out available, so her later absence can only come from
    // the refresh.
    assertTrue(section(home, ResourceIds.dashboard_astro_listing_horizontal_rv).contains("Meera Iyer"));

    // Meera turns her chat and call off on her own device
    String meera = AppTestSupport.backendToken("9000000202");
    // Only the backend changes here; the screen keeps its old list until the swipe below.
    AppTestSupport.backend("default?Method=professional_available_update&LedgerPriceId=1011", meera);
    AppTestSupport.backend("default?Method=professional_available_update&LedgerPriceId=1012", meera);
    // The swipe on the refresh layout starts the reload, and settleUntil then polls for up to 10
    // s.
    AppTestSupport.swipeDown(AppTestSupport.findShown(home, ResourceIds.home_frag_srl));
    AppTestSupport.settleUntil("the reloaded dashboard", 10000,
        () -> !section(home, ResourceIds.dashboard_astro_listing_horizontal_rv).contains("Meera Iyer"));

    List<String> available = section(home, ResourceIds.dashboard_astro_listing_horizontal_rv);
    assertFalse(available.toString(), available.contains("Meera Iyer"));
    // Other astrologers remain, which shows the list was reloaded and not just emptied.
    assertTrue(available.toString(), available.contains("Pandit Ravi Sharma"));
  }
}
