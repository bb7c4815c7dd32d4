package com.ralrazo.astrology.orders;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the order tests share: the astrologer listing, its cards, the dialogs and sheets that the
 * order flow opens in windows of their own, and placing a chat order through the app as a client.
 */
public final class OrdersTestSupport {
  /**
   * There are no instances; only static helpers.
   */
  private OrdersTestSupport() {}

  /** Opens the bottom bar's chat tab and waits for the astrologer cards. */
  public static RecyclerView openChatListing(Activity home) throws InterruptedException {
    AppTestSupport.clickId(home, R.id.nav_chat_listing);
    AppTestSupport.settleUntil("the astrologer listing", 10000, () -> {
      RecyclerView list = AppTestSupport.findShown(home, R.id.astro_listing_rv);
      // The listing counts as loaded only when it shows, has an adapter and holds at least one
      // item. An empty listing ends in the timeout.
      return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    });
    // The list is looked up again because the lambda's local cannot be returned.
    return AppTestSupport.findShown(home, R.id.astro_listing_rv);
  }

  /** Scrolls the list to the item that shows this text, as a user does, and returns its view. */
  public static View item(RecyclerView list, String text) {
    // The loop scrolls item by item because only items on screen have views. An item for which
    // scrollTo gives null is skipped.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      View item = AppTestSupport.scrollTo(list, i);
      if (item != null && AppTestSupport.texts(item).contains(text)) return item;
    }
    // The failure names every item's texts, so a renamed card is easy to spot.
    throw new AssertionError("no item shows \"" + text + "\" in " + AppTestSupport.listTexts(list));
  }

  /** The text of the view with this id on each item of the list, scrolling item by item as a user does. */
  public static List<String> column(RecyclerView list, int id) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      View item = AppTestSupport.scrollTo(list, i);
      // Items without a view are left out, so the result can be shorter than the item count. An
      // item without this id adds null.
      if (item != null) out.add(text(item, id));
    }
    return out;
  }

  /** The root view of the shown dialog or sheet that shows this text, or null. */
  public static View dialogWith(String text) {
    // The shadow's list can hold dialogs already dismissed, so only those still showing count. The
    // first match wins.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && AppTestSupport.findText(dialog.getWindow().getDecorView(), text) != null) {
        return dialog.getWindow().getDecorView();
      }
    }
    return null;
  }

  /** Clicks the view with this text in the shown dialog or sheet that holds it, and settles. */
  public static void clickInDialog(String text) throws InterruptedException {
    View root = dialogWith(text);
    // This fails with the text it looked for rather than a null click.
    assertNotNull("no shown dialog with \"" + text + "\"", root);
    AppTestSupport.click(AppTestSupport.findText(root, text));
  }

  /**
   * Places a chat order with this astrologer as the signed-in client does: the chat tab, the
   * astrologer card's Chat button, Proceed in the order dialog, Submit with the saved birth
   * profile; returns once the waiting sheet shows. The client needs the balance for the minimum
   * slot and a saved birth profile (seed client 9000000001 has both).
   */
  public static void placeChatOrder(Activity home, String astrologer) throws InterruptedException {
    RecyclerView list = openChatListing(home);
    View card = item(list, astrologer);
    AppTestSupport.click(AppTestSupport.findText(card, "Chat"));
    // Each step waits for its window before clicking, because clickInDialog asserts that the
    // window is already shown.
    AppTestSupport.settleUntil("the order dialog", 10000, () -> dialogWith("Proceed") != null);
    clickInDialog("Proceed");
    AppTestSupport.settleUntil("the birth profile sheet", 10000, () -> dialogWith("Submit") != null);
    clickInDialog("Submit");
    AppTestSupport.settleUntil("the waiting sheet", 10000,
        () -> AppTestSupport.findText(home, "Connecting You with Expert!") != null);
  }

  /** The orders of the seed user with this mobile on the backend (ledger_orders_all, all time). */
  public static JsonArray orders(String mobile) throws Exception {
    // The token is this user's, so only their orders come back. TimeType=0 asks for all time.
    return AppTestSupport.backend("default?Method=ledger_orders_all&TimeType=0", AppTestSupport.backendToken(mobile))
        .getAsJsonArray("data");
  }

  /** The wallet balance of the user with this mobile on the backend. */
  public static double balance(String mobile) throws Exception {
    return AppTestSupport.backend("default?Method=wallet_balance", AppTestSupport.backendToken(mobile))
        .getAsJsonObject("data").get("FinalBalance").getAsDouble();
  }

  /** The text of the shown TextView with this id in the view tree, or null. */
  public static String text(View root, int id) {
    TextView view = AppTestSupport.findShown(root, id);
    // getText gives a CharSequence, so it is turned into a plain String for comparisons.
    return view == null ? null : String.valueOf(view.getText());
  }
}
