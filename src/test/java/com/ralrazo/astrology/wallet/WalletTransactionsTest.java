/*
 * Signs the seeded client in, then pays a 200 recharge on the backend alone with that client's
 * token, so the app learns of it only by loading the history. The test opens the wallet history,
 * waits until the list holds two items, and checks the balance and the rows' texts.
 */
package com.ralrazo.astrology.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12: wallet transactions. The profile tab's "Wallet Transactions" shows the balance and the
 * wallet history as the backend keeps it, newest first, including a recharge paid on another device.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTransactionsTest {
  @Before
  public void startServers() {
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  @Test
  public void theHistoryShowsEachCreditNewestFirst() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    String token = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    // Init and done are the backend's two recharge steps: init returns the PayOrderId that done
    // must name.
    String payOrder = AppTestSupport.backend("default?Method=wallet_order_recharge_init&Amount=200&PlanDiscountId=0", token)
        .getAsJsonObject("data").get("PayOrderId").getAsString();
    AppTestSupport.backend("default?Method=wallet_order_recharge_done&PayOrderId=" + payOrder
        + "&PayPaymentId=pay_other_device&PaySignature=sig", token);

    AppTestSupport.clickText(home, "Wallet Transactions");
    AppTestSupport.settleUntil("the wallet history", 10000, () -> {
      RecyclerView list = AppTestSupport.findShown(home, ResourceIds.wallet_transactions_rv);
      return list != null && list.getAdapter().getItemCount() == 2;
    });
    // The balance sits in the view with id tv_request_type: the seeded 500 plus the 200 recharge
    // gives ₹ 700.0.
    TextView balance = AppTestSupport.findShown(home, ResourceIds.tv_request_type);
    assertNotNull(balance);
    assertEquals("₹ 700.0", balance.getText().toString());
    List<String> rows = AppTestSupport.listTexts(AppTestSupport.findShown(home, ResourceIds.wallet_transactions_rv));
    // rows.toString() is the failure message, so a mismatch prints the whole flattened list; the
    // newer 200 credit comes before the 500 welcome bonus.
    assertEquals(rows.toString(), List.of("₹ 200.0", "Wallet recharge", "₹ 500.0", "01-01-2026 10:00 AM", "Welcome bonus"),
        List.of(rows.get(0), rows.get(2), rows.get(3), rows.get(4), rows.get(5)));
  }
}
