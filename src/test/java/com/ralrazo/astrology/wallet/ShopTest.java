package com.ralrazo.astrology.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.data.network.response.custom.RechargeDataTransfer;
import com.razorpay.Checkout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 19: the shop. A featured service on the home tab opens its description with its price;
 * "Pay Now" offers the wallet; what the wallet lacks goes to the payment screen first (the checkout
 * is asked it with its tax, the wallet gets it without), and only once the wallet covers the price,
 * here exactly, does the user book the service, which the backend pays from the wallet (its
 * balance check).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
  @Before
  public void startServers() {
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  private static View dialogRoot() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
  }

  /** The shown button with this text (the dialog's title may carry the same words). */
  private static Button button(View root, String text) {
    if (root instanceof Button && text.contentEquals(((Button) root).getText()) && root.isShown()) return (Button) root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        Button found = button(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Taps "Payment" on the plans screen and hands the checkout screen's answer back, as Android does; returns the amount the checkout was asked. */
  private static double checkout(Activity home) throws Exception {
    AppTestSupport.clickId(home, ResourceIds.recharge_button);
    AppTestSupport.settleUntil("the checkout screen", 10000, () -> {
      org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(home).peekNextStartedActivityForResult();
      if (next != null && next.intent.getComponent() == null) {
        shadowOf(home).getNextStartedActivityForResult();
        return false;
      }
      return next != null;
    });
    Intent checkout = shadowOf(home).getNextStartedActivityForResult().intent;
    ShadowActivity payment = shadowOf(AppTestSupport.relaunch(checkout));
    shadowOf(home).receiveResult(checkout, payment.getResultCode(), payment.getResultIntent());
    return IntentCompat.getParcelableExtra(checkout, "RECH_DATA_TRANSFER", RechargeDataTransfer.class).getAmnt();
  }

  private static View sheet() {
    View root = dialogRoot();
    return root != null && AppTestSupport.texts(root).contains("Wallet balance") ? root : null;
  }

  private static int orders(String token) throws Exception {
    return AppTestSupport.backend("default?Method=ledger_orders_all&TimeType=1", token).getAsJsonArray("data").size();
  }

  private static double balance(String token) throws Exception {
    return AppTestSupport.backend("default?Method=wallet_balance", token).getAsJsonObject("data").get("FinalBalance").getAsDouble();
  }

  /** Ticks "use the wallet" on the sheet and applies it; returns what the sheet showed. */
  private static List<String> payFromWallet() throws Exception {
    View sheet = sheet();
    AppTestSupport.click(AppTestSupport.findShown(sheet, ResourceIds.wallet_balance_cb));
    List<String> shown = AppTestSupport.texts(sheet);
    AppTestSupport.click(AppTestSupport.findText(sheet, "Apply"));
    return shown;
  }

  @Test
  public void aServiceIsBookedFromTheWalletOnceARechargeIsPaid() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    String token = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    AppTestSupport.clickId(home, ResourceIds.nav_user_home);
    AppTestSupport.settleUntil("the featured services", 10000,
        () -> AppTestSupport.findText(home, "Performed at the temple on your behalf") != null);
    AppTestSupport.clickText(home, "Performed at the temple on your behalf");
    AppTestSupport.settleUntil("the service description", 10000, () -> AppTestSupport.findText(home, "Pay Now") != null);
    List<String> item = AppTestSupport.texts(home);
    assertTrue(item.toString(), item.containsAll(List.of("Navagraha puja", "₹1100.0")));

    // the wallet (500) does not cover the price (1100): the rest, 600 + 18% tax, is to be paid
    AppTestSupport.clickText(home, "Pay Now");
    AppTestSupport.settleUntil("the payment sheet", 10000, () -> sheet() != null);
    assertEquals(List.of("Wallet balance", "500.0", "Amount", "1100.0", "To pay", "600.0", "Apply"), payFromWallet());
    AppTestSupport.settleUntil("the payment screen", 10000, () -> AppTestSupport.findShown(home, ResourceIds.recharge_button) != null);
    assertEquals("708.0", AppTestSupport.<TextView>findShown(home, ResourceIds.payment_total_tv).getText().toString());

    // unpaid: back at the sheet, with nothing credited and nothing ordered
    assertEquals(708.0, checkout(home), 0.001);
    AppTestSupport.settleUntil("the payment sheet again", 10000, () -> sheet() != null);
    // the description's view was made again on the way back, with its two fixed benefit rows
    assertEquals(2, AppTestSupport.<RecyclerView>findShown(home, ResourceIds.service_benefits_rv).getAdapter().getItemCount());
    assertEquals("one divider", 1, AppTestSupport.<RecyclerView>findShown(home, ResourceIds.service_faq_rv).getItemDecorationCount());
    assertEquals("The payment did not go through", ShadowToast.getTextOfLatestToast());
    assertEquals(500.0, balance(token), 0.001);
    assertEquals(0, orders(token));

    // paid: the wallet now holds the price exactly, and the user books the service from it
    Checkout.payNextForTest("pay_test_2", "sig_test_2");
    assertEquals(List.of("Wallet balance", "500.0", "Amount", "1100.0", "To pay", "600.0", "Apply"), payFromWallet());
    AppTestSupport.settleUntil("the payment screen", 10000, () -> AppTestSupport.findShown(home, ResourceIds.recharge_button) != null);
    checkout(home);
    AppTestSupport.settleUntil("the payment sheet again", 10000, () -> sheet() != null);
    assertEquals(List.of("Wallet balance", "1100.0", "Amount", "1100.0", "To pay", "0.0", "Apply"), payFromWallet());
    AppTestSupport.settleUntil("the booking question", 10000,
        () -> dialogRoot() != null && button(dialogRoot(), "Book Puja") != null);
    AppTestSupport.click(button(dialogRoot(), "Book Puja"));
    AppTestSupport.settleUntil("the order", 10000, () -> {
      try {
        return orders(token) == 1;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    JsonArray placed = AppTestSupport.backend("default?Method=ledger_orders_all&TimeType=1", token).getAsJsonArray("data");
    assertEquals("Navagraha puja", placed.get(0).getAsJsonObject().get("ItemName").getAsString());
    assertEquals(0.0, balance(token), 0.001);
    AppTestSupport.settleUntil("the purchase's toast", 10000, () -> "Your order has been placed".equals(ShadowToast.getTextOfLatestToast()));
  }
}
