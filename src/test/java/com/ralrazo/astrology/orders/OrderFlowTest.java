/*
 * Places a paid chat order as the seed client from the astrologer listing. It checks the balance
 * figures in the order dialog, the birth profile sheet, the waiting screen, and finally the order
 * stored on the backend. openOrderDialog signs in and brings up the order dialog for both tests.
 * The second test turns the screen at that point and checks that no order was made.
 */
package com.ralrazo.astrology.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a paid chat order from the astrologer listing, through the balance check, to the wait for the astrologer. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {
  @Before public void start() { AppTestSupport.stubs(); }
  @After public void close() { AppTestSupport.closeAll(); }

  /** The signed-in client taps Chat on an astrologer's card; returns once the order dialog shows. */
  private static Activity openOrderDialog() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    View card = OrdersTestSupport.item(OrdersTestSupport.openChatListing(home), "Pandit Ravi Sharma");
    // Chat is looked up inside this astrologer's card, so another card's Chat button cannot be
    // clicked by mistake.
    AppTestSupport.click(AppTestSupport.findText(card, "Chat"));
    AppTestSupport.settleUntil("the order dialog", 10000, () -> OrdersTestSupport.dialogWith("Proceed") != null);
    return home;
  }

  @Test
  public void chatOrderIsConfirmedPlacedAndAwaitsTheAstrologer() throws Exception {
    // the balance check: 500 in the wallet buys 50 minutes at 10 a minute
    Activity home = openOrderDialog();
    List<String> confirm = AppTestSupport.texts(OrdersTestSupport.dialogWith("Proceed"));
    assertTrue(confirm.toString(), confirm.containsAll(List.of("Pandit Ravi Sharma", "₹ 10/min", "₹ 500", "50 mins")));
    OrdersTestSupport.clickInDialog("Proceed");

    AppTestSupport.settleUntil("the birth profile sheet", 10000, () -> OrdersTestSupport.dialogWith("Submit") != null);
    // Submit sends the birth profile the sheet offers, and the stored order below records it as
    // LedgerInfoId 1.
    OrdersTestSupport.clickInDialog("Submit");
    AppTestSupport.settleUntil("the waiting sheet", 10000,
        () -> AppTestSupport.findText(home, "Connecting You with Expert!") != null);

    // The order is read back from the backend rather than from the screen, so it is known to have
    // been stored.
    JsonArray orders = OrdersTestSupport.orders(AppTestSupport.CLIENT_MOBILE);
    assertEquals(orders.toString(), 1, orders.size());
    JsonObject order = orders.get(0).getAsJsonObject();
    assertEquals(201, order.get("AssignLedgerId").getAsInt());
    assertEquals("Chat", order.get("ItemName").getAsString());
    assertEquals("waiting for the astrologer", 0, order.get("AssignStatus").getAsInt());
    assertEquals("the birth profile chosen", 1, order.get("LedgerInfoId").getAsInt());
  }

  @Test
  public void theOrderDialogClosesWhenTheScreenTurnsAndNothingIsOrdered() throws Exception {
    AppTestSupport.recreate(openOrderDialog());
    assertNull(OrdersTestSupport.dialogWith("Proceed"));
    // The backend holds no orders for the client, so dismissing the dialog placed nothing.
    assertEquals(0, OrdersTestSupport.orders(AppTestSupport.CLIENT_MOBILE).size());
  }
}
