package com.ralrazo.astrology.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.orders.OrdersTestSupport;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 15: inside a chat the astrologer opens the client's charts and Vimshottari dasha, computed
 * by the astrology API from the client's birth profile (Asha Verma, 14-08-1992 06:45, Pune).
 */
@RunWith(RobolectricTestRunner.class)
public class ChartsDashaTest {
  /** Rahu as the dasha screen shows it in its default language, Hindi. */
  private static final String RAHU = "\u0930\u093e\u0939\u0941";

  @Before public void start() { AppTestSupport.stubs(); }
  @After public void close() { ChatFlow.closeAll(); }

  @Test
  public void astrologerSeesTheClientsChartsAndDasha() throws Exception {
    ChatActivity chat = ChatFlow.astrologerChat();
    assertTrue(AppTestSupport.texts(chat).contains("Asha Verma"));

    // The charts are ready once the last chart title, Moon Chart, shows. The test then checks all
    // four titles.
    AppTestSupport.clickText(chat, "Kundli");
    AppTestSupport.settleUntil("the charts", 10000, () -> AppTestSupport.findText(chat, "Moon Chart") != null);
    assertTrue(AppTestSupport.texts(chat).containsAll(List.of("Birth Chart", "Navmansha Chart", "Sun Chart", "Moon Chart")));

    // the maha dasha running at birth, then its antar dashas
    AppTestSupport.clickText(chat, "Dasha");
    AppTestSupport.settleUntil("the maha dasha", 10000, () -> AppTestSupport.findShown(chat, ResourceIds.kundli_dasha_rv) != null
        && AppTestSupport.listTexts(AppTestSupport.findShown(chat, ResourceIds.kundli_dasha_rv)).contains(RAHU));
    RecyclerView periods = AppTestSupport.findShown(chat, ResourceIds.kundli_dasha_rv);
    // The first row reads planet, start date, end date. The top row is the maha dasha that was
    // running at the birth time.
    assertEquals(List.of(RAHU, "20-12-1991", "19-12-2009"), AppTestSupport.listTexts(periods).subList(0, 3));
    // This scrolls back to the top so the first row is laid out before its view is looked up and
    // clicked.
    periods.scrollToPosition(0);
    AppTestSupport.settle(300);
    AppTestSupport.click(AppTestSupport.findText(periods, RAHU));
    // The Antar heading alone could show before the list is refilled. The wait therefore also
    // needs a date that only the antar list has.
    AppTestSupport.settleUntil("the antar dasha", 10000, () -> AppTestSupport.findText(chat, "Antar") != null
        && AppTestSupport.listTexts(periods).contains("01-09-1994"));
    // The first antar period starts with its maha dasha, so its start date is kept and only its
    // end date changes.
    assertEquals(List.of(RAHU, "20-12-1991", "01-09-1994"), AppTestSupport.listTexts(periods).subList(0, 3));

    // back leaves the charts for the chat, and a second back goes on to leave the chat
    chat.onBackPressed();
    // The pause lets the first back finish its work before the second one is pressed.
    AppTestSupport.settle(500);
    chat.onBackPressed();
    // The second back may either finish the activity or first ask to confirm. Either result counts
    // as leaving the chat.
    AppTestSupport.settleUntil("the way out of the chat", 5000,
        () -> chat.isFinishing() || OrdersTestSupport.dialogWith("Are you sure?\nYou want to exit.") != null);
  }
}
