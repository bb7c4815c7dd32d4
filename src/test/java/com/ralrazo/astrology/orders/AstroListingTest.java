package com.ralrazo.astrology.orders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the chat tab's astrologers, narrowed by category and by search, and sorted through the filter dialog. */
@RunWith(RobolectricTestRunner.class)
public class AstroListingTest {
  @Before public void start() { AppTestSupport.stubs(); }
  @After public void close() { AppTestSupport.closeAll(); }

  /** The astrologers' names in the order the list shows them. */
  static List<String> names(RecyclerView list) {
    // This reads the name TextView of each row, in list order.
    return OrdersTestSupport.column(list, R.id.astro_name_tv);
  }

  @Test
  public void categorySearchAndSortNarrowAndOrderTheAstrologers() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    RecyclerView list = OrdersTestSupport.openChatListing(home);
    // The default order is checked first, so the later orders are known to come from the chips,
    // search and filter.
    assertEquals(List.of("Pandit Ravi Sharma", "Meera Iyer", "Astro Assistant", "Dev Joshi"), names(list));

    // the category chips (profile_category): Tarot keeps the Tarot reader
    RecyclerView categories = AppTestSupport.findShown(home, R.id.astro_category_rv);
    AppTestSupport.click(OrdersTestSupport.item(categories, "Tarot"));
    AppTestSupport.settleUntil("the Tarot readers", 5000, () -> names(list).equals(List.of("Meera Iyer")));

    // the search card: names that contain the query, in any case
    AppTestSupport.clickId(home, R.id.search_cv);
    SearchView search = AppTestSupport.findShown(home, R.id.astro_search_sv);
    // The upper-case query checks that matching ignores case. false sets the query without
    // submitting it.
    search.setQuery("JOSHI", false);
    // The result is an astrologer the Tarot chip had hidden, so search runs over all astrologers,
    // not the category's.
    AppTestSupport.settleUntil("the search result", 5000, () -> names(list).equals(List.of("Dev Joshi")));

    // the filter dialog: experience, high to low
    AppTestSupport.clickId(home, R.id.filter_cv);
    AppTestSupport.settleUntil("the filter dialog", 5000, () -> OrdersTestSupport.dialogWith("Experience") != null);
    OrdersTestSupport.clickInDialog("Experience");
    OrdersTestSupport.clickInDialog("High To Low");
    OrdersTestSupport.clickInDialog("Apply");
    // All four come back, so applying the sort also clears the search. Experience decides the
    // order.
    AppTestSupport.settleUntil("the sorted list", 5000,
        () -> names(list).equals(List.of("Dev Joshi", "Pandit Ravi Sharma", "Meera Iyer", "Astro Assistant")));
    View first = OrdersTestSupport.item(list, "Dev Joshi");
    // The top row shows the most experience.
    assertEquals("20 years", OrdersTestSupport.text(first, R.id.astro_experiance_tv));
  }
}
