package com.ralrazo.astrology.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.IntentCompat;

import com.google.gson.JsonObject;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.data.network.response.custom.RechargeDataTransfer;
import com.razorpay.Checkout;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 11: wallet recharge. The toolbar wallet opens the plans, a plan fills the amounts, "Payment"
 * creates the recharge order and opens the checkout (the seed's gateway is Razorpay, client
 * 9000000003's PayU) for the total shown; only a paid checkout makes the backend credit the wallet
 * with the recharge less its tax.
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

  /**
   * Taps "Payment", lets the checkout screen answer and hands its result back, as Android does;
   * with a PayU payment id, PayU pays and reports the order paid to the backend first. Returns the
   * amount that the checkout was asked.
   */
  private static double pay(Activity home, String payuPaymentId) throws Exception {
    AppTestSupport.clickId(home, ResourceIds.recharge_button);
    // Unlike the shop's helper, the first intent started for a result is taken as the checkout.
    AppTestSupport.settleUntil("the checkout screen", 10000,
        () -> shadowOf(home).peekNextStartedActivityForResult() != null);
    Intent checkout = shadowOf(home).getNextStartedActivityForResult().intent;
    // Read before the checkout runs, so that its order id can go into the PayU notice.
    RechargeDataTransfer order = IntentCompat.getParcelableExtra(checkout, "RECH_DATA_TRANSFER", RechargeDataTransfer.class);
    if (payuPaymentId != null) {
      // The PayU answer is queued and the backend told the order is paid before the checkout
      // screen runs, so the app finds it paid when the result comes back.
      PayUCheckoutPro.payNextForTest(Map.of("payuResponse", "{\"status\":\"success\",\"mihpayid\":\"" + payuPaymentId + "\"}"));
      // The notice is sent without the client's token.
      AppTestSupport.backend("index?Method=payu_notify&status=success&txnid=" + order.getOrdrId() + "&mihpayid=" + payuPaymentId, null);
    }
    ShadowActivity payment = shadowOf(AppTestSupport.relaunch(checkout));
    shadowOf(home).receiveResult(checkout, payment.getResultCode(), payment.getResultIntent());
    return order.getAmnt();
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
    // 500 plus 18% tax is 590.
    assertEquals("590.0", shown(home, ResourceIds.payment_total_tv));

    // the checkout (asked the total shown) closes unpaid: the backend refuses the recharge and credits nothing
    assertEquals(590.0, pay(home, null), 0.001);
    AppTestSupport.settleUntil("the refusal", 10000,
        () -> "The payment did not go through".equals(ShadowToast.getTextOfLatestToast()));
    // The refused recharge leaves the starting 500.
    assertEquals(500.0, balance(token), 0.001);
    assertEquals("₹500.0", shown(home, ResourceIds.wallet_balance_tv));

    // paid: the seed's plans add up (PlanType 1), so a second ₹500 makes 1000 + 18% tax; the wallet
    // gets the 1000, and the ₹500 plan's 10% bonus on top
    Checkout.payNextForTest("pay_test_1", "sig_test_1");
    AppTestSupport.clickText(home, "₹500");
    // The second tap adds to the first: 1000 plus 18% tax is 1180.
    assertEquals("1180.0", shown(home, ResourceIds.payment_total_tv));
    assertEquals(1180.0, pay(home, null), 0.001);
    // 500 + 1000 + a 50 bonus (10% of the ₹500 plan) = 1550.
    AppTestSupport.settleUntil("the new balance", 10000, () -> shown(home, ResourceIds.wallet_balance_tv).equals("₹1550.0"));
    assertEquals("Recharge successful", ShadowToast.getTextOfLatestToast());
    assertEquals(1550.0, balance(token), 0.001);

    // back on the profile tab, the toolbar shows the new balance too
    ((AppCompatActivity) home).getOnBackPressedDispatcher().onBackPressed();
    // The toolbar puts a space after the sign, unlike the plans screen.
    AppTestSupport.settleUntil("the toolbar balance", 5000, () -> AppTestSupport.findText(home, "₹ 1550.0") != null);
  }

  @Test
  public void aPayURechargeIsCreditedOncePayUReportsItPaid() throws Exception {
    // This client pays through PayU and starts with 51 in the wallet.
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), "9000000003");
    AppTestSupport.clickId(home, ResourceIds.home_wallet_rl);
    AppTestSupport.settleUntil("the recharge plans", 10000, () -> AppTestSupport.findText(home, "₹100") != null);
    AppTestSupport.clickText(home, "₹100");

    // PayU's checkout closes unpaid: the app reports the order id all the same, and nothing is credited
    assertEquals(118.0, pay(home, null), 0.001);
    AppTestSupport.settleUntil("the refusal", 10000,
        () -> "The payment did not go through".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("₹51.0", shown(home, ResourceIds.wallet_balance_tv));

    // paid: 200 + 18% tax, and the wallet gets the 200
    AppTestSupport.clickText(home, "₹100");
    // The second tap makes 200, and 200 plus 18% is 236; the payment id makes PayU answer paid.
    assertEquals(236.0, pay(home, "403993715"), 0.001);
    // 51 + 200 = 251.
    AppTestSupport.settleUntil("the new balance", 10000, () -> shown(home, ResourceIds.wallet_balance_tv).equals("₹251.0"));
    assertEquals("Recharge successful", ShadowToast.getTextOfLatestToast());
  }
}
