/*
 * Drives the astrologer's predefined-message screen through the app and checks each change against
 * the backend's own copy. Each test gets fresh stubs before it and closes the app after it. saved
 * reads the list from the backend with the astrologer's token, while shown reads the texts of the
 * on-screen list, so every step can compare the two. The test signs in, opens Chat Messages from
 * the profile tab, adds a message in the bottom sheet, and deletes the first one with a long press
 * and OK. It then long-presses again and leaves that prompt unanswered.
 */
package com.ralrazo.astrology.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 26: the astrologer's predefined chat messages: the list (chat_default_messages), a new
 * message from the bottom sheet (chat_default_message_save) and a deleted one after the
 * confirmation (chat_default_message_delete).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {
  @Before
  public void startServers() {
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  /** The astrologer's messages as the backend holds them. */
  private static List<String> saved(String token) throws Exception {
    List<String> out = new ArrayList<>();
    // Reads straight from the backend, not through the app, so the asserts see what was stored, in
    // the backend's order.
    for (JsonElement m : AppTestSupport.backend("default?Method=chat_default_messages", token).getAsJsonArray("data")) {
      out.add(m.getAsJsonObject().get("Message").getAsString());
    }
    return out;
  }

  private static List<String> shown(Activity home) {
    // findShown gives null when the list is not on screen, so callers wait for the list before
    // calling this.
    return AppTestSupport.texts(AppTestSupport.<View>findShown(home, ResourceIds.chat_messages_rv));
  }

  @Test
  public void theAstrologerAddsAndDeletesAMessage() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.ASTROLOGER_MOBILE);
    // A separate token lets saved query the backend as this astrologer, apart from the app's own
    // session.
    String token = AppTestSupport.backendToken(AppTestSupport.ASTROLOGER_MOBILE);
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    AppTestSupport.clickText(home, "Chat Messages");
    // Waits up to ten seconds until the list exists and holds a seeded message, because the list
    // fills only later.
    AppTestSupport.settleUntil("the messages", 10000, () -> AppTestSupport.findShown(home, ResourceIds.chat_messages_rv) != null
        && shown(home).contains("Let me look at your chart."));
    assertTrue(shown(home).toString(), shown(home).contains("Please share your date, time and place of birth."));

    AppTestSupport.clickId(home, ResourceIds.add_chat_messages_fab);
    // The add button opens a dialog, so the sheet's fields are looked up in that dialog's decor
    // view, not in the activity.
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertTrue(AppTestSupport.texts(sheet).toString(), AppTestSupport.texts(sheet).contains("Vedic"));
    ((EditText) AppTestSupport.findShown(sheet, ResourceIds.type_message_et)).setText("Namaste, how can I help?");
    AppTestSupport.click(AppTestSupport.findShown(sheet, ResourceIds.save_message_btn));
    AppTestSupport.settleUntil("the saved message", 10000, () -> shown(home).contains("Namaste, how can I help?"));
    // The new message comes last, after the two seeded ones in their seeded order.
    assertEquals(List.of("Please share your date, time and place of birth.", "Let me look at your chart.",
        "Namaste, how can I help?"), saved(token));

    // a long press on a message asks to delete it
    RecyclerView list = AppTestSupport.findShown(home, ResourceIds.chat_messages_rv);
    // Position 0 is the first seeded message, "Please share your date…", which the deletion check
    // below expects to vanish.
    list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
    AppTestSupport.settle(300);
    View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertTrue(AppTestSupport.texts(confirm).toString(),
        AppTestSupport.texts(confirm).contains("Are you sure?\nYou want to delete this message."));
    AppTestSupport.click(AppTestSupport.findText(confirm, "OK"));
    AppTestSupport.settleUntil("the deletion", 10000,
        () -> !shown(home).contains("Please share your date, time and place of birth."));
    assertEquals(List.of("Let me look at your chart.", "Namaste, how can I help?"), saved(token));

    // the next long press asks again; the earlier OK does not answer it
    ((RecyclerView) AppTestSupport.findShown(home, ResourceIds.chat_messages_rv))
        .findViewHolderForAdapterPosition(0).itemView.performLongClick();
    // A full second passes before the backend is checked, so a deletion sent without a new OK
    // would already show up there.
    AppTestSupport.settle(1000);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(List.of("Let me look at your chart.", "Namaste, how can I help?"), saved(token));
  }
}
