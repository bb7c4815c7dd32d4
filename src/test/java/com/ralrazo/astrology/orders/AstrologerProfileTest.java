/*
 * Signs in a seed client whose wallet holds exactly the gift's price, opens an astrologer's
 * profile from the chat listing, and checks its details and reviews, with the reviewer's name
 * masked. The gift payment is checked on the backend from both sides: the client's balance falls
 * from 51 to 0, and the astrologer's wallet history shows an entry of 51. The first test then taps
 * a call and answers its microphone request with nothing. The second turns the screen while the
 * payment sheet shows and checks that nothing is paid.
 */
package com.ralrazo.astrology.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 7: an astrologer's profile with the clients' reviews, and a gift paid from a wallet that holds its price exactly. */
@RunWith(RobolectricTestRunner.class)
public class AstrologerProfileTest {
  @Before public void start() { AppTestSupport.stubs(); }
  @After public void close() { AppTestSupport.closeAll(); }

  @Test
  public void profileShowsReviewsAndAGiftIsPaidFromTheWallet() throws Exception {
    // The astrologer's name in the listing item is clicked, and the wait below shows that this
    // opens the profile.
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), "9000000003");
    AppTestSupport.click(AppTestSupport.findText(
        OrdersTestSupport.item(OrdersTestSupport.openChatListing(home), "Pandit Ravi Sharma"), "Pandit Ravi Sharma"));

    // ledger_profile: the details and the reviews
    AppTestSupport.settleUntil("the profile", 10000, () -> AppTestSupport.findShown(home, R.id.tv_professional_name) != null
        && AppTestSupport.findText(home, "Clear and kind answers about my career.") != null);
    // The wait above needed both the name view and a review text, so the details and the reviews
    // have both loaded before they are read.
    assertEquals("Pandit Ravi Sharma", OrdersTestSupport.text(home.getWindow().getDecorView(), R.id.tv_professional_name));
    assertEquals("12 years", OrdersTestSupport.text(home.getWindow().getDecorView(), R.id.tv_professional_experience));
    assertEquals("5.0", OrdersTestSupport.text(home.getWindow().getDecorView(), R.id.tv_professional_rating));
    // the reviewer's name is masked
    assertTrue(AppTestSupport.texts(home).toString(), AppTestSupport.texts(home).contains("As****"));

    // the gift sheet (items of group 5): the ₹51 gift, paid from the ₹51 wallet after the confirmation
    AppTestSupport.clickId(home, R.id.gift_fab);
    // Gifts are found by their price labels inside the shown dialogs, not in the activity's
    // window.
    AppTestSupport.settleUntil("the gifts", 10000, () -> OrdersTestSupport.dialogWith("₹ 51.0") != null);
    OrdersTestSupport.clickInDialog("₹ 51.0");
    AppTestSupport.settleUntil("the payment sheet", 10000, () -> OrdersTestSupport.dialogWith("Apply") != null);
    // The wallet checkbox is ticked before Apply, so the gift is paid from the wallet: ₹51 covers
    // the ₹51 gift with nothing left over.
    AppTestSupport.click(AppTestSupport.findShown(OrdersTestSupport.dialogWith("Apply"), R.id.wallet_balance_cb));
    OrdersTestSupport.clickInDialog("Apply");
    AppTestSupport.settleUntil("the confirmation", 10000, () -> OrdersTestSupport.dialogWith("Diya") != null);
    // OK on the confirmation dialog sends the gift; the test then waits for the toast rather than
    // for a fixed time.
    OrdersTestSupport.clickInDialog("OK");
    AppTestSupport.settleUntil("the gift sent", 10000, () -> "Your gift has been sent".equals(ShadowToast.getTextOfLatestToast()));

    // 51 − 51 leaves the client's balance at exactly 0.
    assertEquals(0.0, OrdersTestSupport.balance("9000000003"), 0);
    // The astrologer's own token reads their wallet history, whose first entry is expected to be
    // this gift.
    JsonArray earnings = AppTestSupport.backend("default?Method=wallet_history", AppTestSupport.backendToken(AppTestSupport.ASTROLOGER_MOBILE))
        .getAsJsonArray("data");
    assertEquals("Gift from Neha Kapoor", earnings.get(0).getAsJsonObject().get("Remark").getAsString());
    assertEquals(51.0, earnings.get(0).getAsJsonObject().get("Amount").getAsDouble(), 0);

    // a call (the ₹15 service) asks for the mic; a request that ends with no answer grants nothing
    View call = AppTestSupport.findText(home, "₹15");
    while (!call.hasOnClickListeners()) call = (View) call.getParent();
    // The loop above stops at the first view, starting from the price text, that has an
    // OnClickListener. click() alone would climb only to the nearest clickable view.
    AppTestSupport.click(call);
    ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
    assertEquals(List.of(Manifest.permission.RECORD_AUDIO), List.of(asked.requestedPermissions));
    // Empty permission and result arrays end the request with no answer, so nothing is granted and
    // the app must show its permissions dialog.
    home.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
    AppTestSupport.settle(500);
    assertNotNull(OrdersTestSupport.dialogWith("Permissions required"));
  }

  @Test
  public void aTurnedScreenClosesTheGiftsPaymentSheetWithoutPaying() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), "9000000003");
    AppTestSupport.click(AppTestSupport.findText(
        OrdersTestSupport.item(OrdersTestSupport.openChatListing(home), "Pandit Ravi Sharma"), "Pandit Ravi Sharma"));
    AppTestSupport.settleUntil("the profile", 10000, () -> AppTestSupport.findShown(home, R.id.gift_fab) != null);
    AppTestSupport.clickId(home, R.id.gift_fab);
    AppTestSupport.settleUntil("the gifts", 10000, () -> OrdersTestSupport.dialogWith("₹ 51.0") != null);
    OrdersTestSupport.clickInDialog("₹ 51.0");
    AppTestSupport.settleUntil("the payment sheet", 10000, () -> OrdersTestSupport.dialogWith("Apply") != null);
    AppTestSupport.recreate(home);
    // Recreating the activity dismisses the payment sheet, and a balance still at 51 shows that no
    // payment went through.
    assertNull(OrdersTestSupport.dialogWith("Apply"));
    assertEquals(51.0, OrdersTestSupport.balance("9000000003"), 0);
  }
}
