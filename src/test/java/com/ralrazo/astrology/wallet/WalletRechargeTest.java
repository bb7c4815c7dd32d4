package com.ralrazo.astrology.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.razorpay.Checkout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 11: wallet recharge. The toolbar wallet opens the plans, a plan fills the amounts, "Payment"
 * creates the recharge order and opens the checkout (the seed's gateway is Razorpay); only a paid
 * checkout makes the backend credit the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRechargeTest {
  @Before
  public void startServers() {
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  private static String shown(Activity home, int id) {
    return ((TextView) AppTestSupport.findShown(home, id)).getText().toString();
  }

  /** Taps "Payment", lets the checkout screen answer and hands its result back, as Android does. */
  private static void pay(Activity home) throws Exception {
    AppTestSupport.clickId(home, ResourceIds.recharge_button);
    AppTestSupport.settleUntil("the checkout screen", 10000,
        () -> shadowOf(home).peekNextStartedActivityForResult() != null);
    Intent checkout = shadowOf(home).getNextStartedActivityForResult().intent;
    ShadowActivity payment = shadowOf(AppTestSupport.relaunch(checkout));
    shadowOf(home).receiveResult(checkout, payment.getResultCode(), payment.getResultIntent());
  }

  private static double balance(String token) throws Exception {
    JsonObject answer = AppTestSupport.backend("default?Method=wallet_balance", token);
    return answer.getAsJsonObject("data").get("FinalBalance").getAsDouble();
  }

  @Test
  public void onlyAPaidCheckoutCreditsTheWallet() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    String token = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);

    AppTestSupport.clickId(home, ResourceIds.home_wallet_rl);
    AppTestSupport.settleUntil("the recharge plans", 10000, () -> AppTestSupport.findText(home, "₹500") != null);
    assertEquals("₹500.0", shown(home, ResourceIds.wallet_balance_tv));
    AppTestSupport.clickText(home, "₹500");
    assertEquals("590.0", shown(home, ResourceIds.payment_total_tv));

    // the checkout closes unpaid: the backend refuses the recharge and credits nothing
    pay(home);
    AppTestSupport.settleUntil("the refusal", 10000,
        () -> "The payment did not go through".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(500.0, balance(token), 0.001);
    assertEquals("₹500.0", shown(home, ResourceIds.wallet_balance_tv));

    // paid: the seed's plans add up (PlanType 1), so a second ₹500 makes 1000 + 18% tax, and the
    // ₹500 plan's 10% bonus is credited on top
    Checkout.payNextForTest("pay_test_1", "sig_test_1");
    AppTestSupport.clickText(home, "₹500");
    assertEquals("1180.0", shown(home, ResourceIds.payment_total_tv));
    pay(home);
    AppTestSupport.settleUntil("the new balance", 10000, () -> shown(home, ResourceIds.wallet_balance_tv).equals("₹1730.0"));
    assertEquals("Recharge successful", ShadowToast.getTextOfLatestToast());
    assertEquals(1730.0, balance(token), 0.001);

    // back on the profile tab, the toolbar shows the new balance too
    ((AppCompatActivity) home).getOnBackPressedDispatcher().onBackPressed();
    AppTestSupport.settleUntil("the toolbar balance", 5000, () -> AppTestSupport.findText(home, "₹ 1730.0") != null);
  }
}
