package com.ralrazo.astrology.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6, the balance rule: without the price of the minimum slot the app asks for a recharge and places no order. */
@RunWith(RobolectricTestRunner.class)
public class LowBalanceTest {
  /** A number the backend does not know: signing in makes a new client with an empty wallet. */
  static final String NEW_CLIENT = "9000000009";

  @Before public void start() { AppTestSupport.stubs(); }
  @After public void close() { AppTestSupport.closeAll(); }

  @Test
  public void chatWithoutTheMinimumBalanceAsksForARecharge() throws Exception {
    // The backend makes this unknown number a new client with a balance of 0, so any priced chat
    // fails the check.
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), NEW_CLIENT);
    View card = OrdersTestSupport.item(OrdersTestSupport.openChatListing(home), "Pandit Ravi Sharma");
    AppTestSupport.click(AppTestSupport.findText(card, "Chat"));

    AppTestSupport.settleUntil("the low balance dialog", 10000, () -> OrdersTestSupport.dialogWith("Recharge") != null);
    View dialog = OrdersTestSupport.dialogWith("Recharge");
    // 5 minutes at 10 a minute
    assertEquals("You need ₹50 in your wallet for the minimum of 5 minutes. Add ₹50 to start.",
        OrdersTestSupport.text(dialog, R.id.low_balance_note_tv));
    // The balance shown must match the new client's empty wallet exactly, with no space after the
    // rupee sign.
    assertEquals("Your balance: ₹0", OrdersTestSupport.text(dialog, R.id.your_balance_note_tv));
    // The Proceed dialog is the confirm step that OrderFlowTest passes through. Its absence shows
    // the flow stopped before confirming.
    assertNull("no order dialog", OrdersTestSupport.dialogWith("Proceed"));
    // This is checked on the backend as well as on screen.
    assertEquals(0, OrdersTestSupport.orders(NEW_CLIENT).size());
  }
}
