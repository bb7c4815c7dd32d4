package com.ralrazo.astrology.orders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the free first chat that the home screen offers after sign-in, taken with the AI astrologer. */
@RunWith(RobolectricTestRunner.class)
public class FreeChatTest {
  /** Seed client whose free first chat is due; the wallet is empty. */
  static final String FREE_CHAT_CLIENT = "9000000002";

  /**
   * Each test starts on fresh stubs and closes every activity afterwards, so the seed wallet and
   * orders are the same in every test.
   */
  @Before public void start() { AppTestSupport.stubs(); }
  @After public void close() { AppTestSupport.closeAll(); }

  @Test
  public void freeChatOfferPlacesAFreeOrderWithTheAiAstrologer() throws Exception {
    // Sign-in happens on the first launch. The free chat offer is checked only on the restarted
    // home screen.
    AppTestSupport.signIn(AppTestSupport.launch(), FREE_CHAT_CLIENT);
    // opened again, the app offers the free chat once
    Activity home = AppTestSupport.restart();
    AppTestSupport.settleUntil("the free chat offer", 10000, () -> AppTestSupport.findShown(home, R.id.free_chat_proceed_tv) != null);
    AppTestSupport.clickText(home, "Free Chat");

    // no balance check: straight to the birth profile, then the order
    AppTestSupport.settleUntil("the birth profile sheet", 10000, () -> OrdersTestSupport.dialogWith("Submit") != null);
    OrdersTestSupport.clickInDialog("Submit");
    // The wait lambda cannot throw checked exceptions, so a backend failure is rethrown unchecked
    // and ends the wait with that error.
    AppTestSupport.settleUntil("the order", 10000, () -> {
      try {
        return OrdersTestSupport.orders(FREE_CHAT_CLIENT).size() > 0;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    // This is checked only after the order exists, so the offer must be gone once the free order
    // has been placed.
    assertEquals("the offer screen is gone", null, AppTestSupport.findShown(home, R.id.free_chat_proceed_tv));

    JsonArray orders = OrdersTestSupport.orders(FREE_CHAT_CLIENT);
    assertEquals(orders.toString(), 1, orders.size());
    JsonObject order = orders.get(0).getAsJsonObject();
    assertEquals("the AI astrologer", 204, order.get("AssignLedgerId").getAsInt());
    assertEquals("Chat", order.get("ItemName").getAsString());
    // The delta is zero, so the rate must be exactly zero.
    assertEquals("free", 0.0, order.get("Rate").getAsDouble(), 0);
    // The wallet stays empty because the free order charged nothing.
    assertEquals(0.0, OrdersTestSupport.balance(FREE_CHAT_CLIENT), 0);
  }
}
