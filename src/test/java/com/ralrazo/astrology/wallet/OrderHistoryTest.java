/*
 * Checks the order history reached from the profile's Orders entry. First the backend marks one
 * seeded order complete as the client. The list then shows it, a tap opens its details dialog, and
 * choosing Today in the period picker and applying keeps it listed. dialogRoot gives the latest
 * dialog's window only while it is showing, so settleUntil can wait for a dialog to open. list
 * gives the shown order RecyclerView, or null.
 */
package com.ralrazo.astrology.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 23: order history. The profile tab's "Orders" lists the orders of the chosen period (last 7
 * days at first), a row opens the order's details, and another period from the picker applies on
 * "Apply".
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {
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
    // The latest dialog stays known after it is dismissed, so the isShowing check makes a closed
    // dialog read as null.
    return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
  }

  private static RecyclerView list(Activity home) {
    return AppTestSupport.findShown(home, ResourceIds.order_history_rv);
  }

  @Test
  public void theOrdersOfThePeriodShowWithTheirDetails() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    // A backend token for the same client, so the order update below acts on this user's orders.
    String token = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    // Completes item 2002 before the list opens, so its row shows Completed.
    AppTestSupport.backend("default?Method=wallet_order_complete&ItemId=2002", token);

    AppTestSupport.clickText(home, "Orders");
    // Waits for exactly one row, the completed order.
    AppTestSupport.settleUntil("the order list", 10000, () -> list(home) != null && list(home).getAdapter().getItemCount() == 1);
    List<String> rows = AppTestSupport.listTexts(list(home));
    assertTrue(rows.toString(), rows.containsAll(List.of("Order Id : 101000", "₹ 299.0", "Completed")));

    AppTestSupport.click(AppTestSupport.findText(home, "Order Id : 101000"));
    AppTestSupport.settleUntil("the order details", 5000, () -> dialogRoot() != null);
    List<String> details = AppTestSupport.texts(dialogRoot());
    assertTrue(details.toString(), details.containsAll(List.of("Order Id : #101000", "Completed")));
    // Fails if any field was shown as the word null.
    assertFalse(details.toString(), details.contains("null"));
    // Dismissed so that the period picker becomes the latest dialog that dialogRoot finds.
    ShadowDialog.getLatestDialog().dismiss();

    AppTestSupport.clickText(home, "Last 7 Days");
    AppTestSupport.settleUntil("the period picker", 5000,
        () -> dialogRoot() != null && AppTestSupport.findText(dialogRoot(), "Today") != null);
    AppTestSupport.click(AppTestSupport.findText(dialogRoot(), "Today"));
    // The chosen period shows in the field before Apply; the list is only filtered again on Apply.
    assertEquals("Today", AppTestSupport.<android.widget.TextView>findShown(home, ResourceIds.days_field_mtv).getText().toString());
    AppTestSupport.clickText(home, "Apply");
    AppTestSupport.settle(1000);
    // The completed order is still listed under Today.
    assertTrue(AppTestSupport.listTexts(list(home)).contains("Order Id : 101000"));
  }
}
