/*
 * Places a chat order for the seed client directly on the backend, then signs in as the seed
 * astrologer and checks that the app opens that order's request screen. The request is launched
 * over a locked screen, must ring and vibrate, and must show a single prompt after the screen
 * turns. Accepting the request sends the app back to its home screen. The client's view of the
 * order on the backend then shows that the astrologer accepted it.
 */
package com.ralrazo.astrology.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.ui.activities.orderRequest.OrderRequestActivity;
import com.ralrazo.astrology.utils.AppHelper2;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Job 10: a client's chat order reaches the astrologer: the home screen's order check
 * (order_waiting) opens the ringing order request, and the astrologer accepts it
 * (order_device_notify). The rejection, from the order's push notification: NotificationsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRequestTest {
  /**
   * The application's shadow holds the queue of activity starts that the test drains below.
   */
  private static final Application app = ApplicationProvider.getApplicationContext();

  @Before
  public void startServers() {
    // Robolectric's MediaPlayer plays a source only when media info is registered for it, so the
    // default ringtone is given a 30-second length and no preparation delay.
    AppTestSupport.stubs();
    // the device's ringtone
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI),
        new ShadowMediaPlayer.MediaInfo(30000, 0));
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  @Test
  public void theOrderRingsAndTheAstrologerAcceptsIt() throws Exception {
    String client = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    // The order is placed with the client's token, without the app. Its OrderId links the request
    // screen and the final check to this order.
    JsonObject placed = AppTestSupport.backend("default?Method=wallet_order_complete&ItemId=1001&LedgerInfoId=1", client);
    assertTrue(placed.toString(), placed.get("status").getAsBoolean());
    long orderId = placed.getAsJsonObject("data").get("OrderId").getAsLong();
    AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.ASTROLOGER_MOBILE);

    // the home screen finds the waiting order and opens its request, which shows over the lock
    // screen and rings
    Intent request = null;
    // The loop drains every queued start and keeps the last OrderRequestActivity intent, skipping
    // the starts of other screens.
    for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
      if (next.getComponent() != null && next.getComponent().getClassName().equals(OrderRequestActivity.class.getName())) {
        request = next;
      }
    }
    assertNotNull("the order request screen opens", request);
    assertEquals(String.valueOf(orderId), request.getStringExtra("orderId"));
    // The keyguard is locked before the request starts, so the screen is launched as it would be
    // over the lock screen.
    shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
    Activity ringing = AppTestSupport.relaunch(request);
    // The request shows as a dialog, so its texts are read from the dialog's window and not from
    // the activity's.
    View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    List<String> shown = AppTestSupport.texts(prompt);
    assertTrue(shown.toString(), shown.contains("Asha Verma"));
    assertTrue(shown.toString(), shown.contains("Chat Order"));
    // The app keeps its player and vibrator in static AppHelper2 fields, which the test reads
    // directly.
    assertTrue("the ringtone plays", AppHelper2.mediaPlayer.isPlaying());
    assertTrue("the phone vibrates", shadowOf(AppHelper2.vibrator).isVibrating());

    // turned while ringing: the screen shows its one request again, which still rings
    AppTestSupport.recreate(ringing);
    // Counting the dialogs that are showing makes sure recreation did not leave the old prompt
    // beside a new one.
    assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertTrue(AppTestSupport.texts(prompt).contains("Asha Verma"));
    assertTrue("the ringtone plays", AppHelper2.mediaPlayer.isPlaying());
    assertTrue("the phone vibrates", shadowOf(AppHelper2.vibrator).isVibrating());

    AppTestSupport.click(prompt.findViewById(ResourceIds.accept_iv));
    // Each poll takes one started intent off the queue, until HomeActivityNew's intent comes.
    AppTestSupport.settleUntil("the home screen again", 10000, () -> {
      Intent next = shadowOf(app).getNextStartedActivity();
      return next != null && next.getComponent() != null
          && next.getComponent().getClassName().equals(HomeActivityNew.class.getName());
    });
    // the client's device sees the acceptance
    JsonObject accepted = AppTestSupport.backend("default?Method=order_waiting", client)
        .getAsJsonArray("data").get(0).getAsJsonObject();
    // Reading order_waiting with the client's token shows the order as the client's device sees
    // it.
    assertEquals(orderId, accepted.get("OrderId").getAsLong());
    assertEquals("accepted", 1, accepted.get("NotificationStatus").getAsInt());
    assertEquals("by the astrologer", 1, accepted.get("NotificationActionBy").getAsInt());
  }
}
