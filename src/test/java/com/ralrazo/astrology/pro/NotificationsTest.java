package com.ralrazo.astrology.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.services.AlarmReceiver;
import com.ralrazo.astrology.services.MyFirebaseMessagingService;
import com.ralrazo.astrology.services.OrderService;
import com.ralrazo.astrology.stubs.Stubs;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.ui.activities.orderRequest.OrderRequestActivity;
import com.ralrazo.astrology.utils.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Job 31: notifications and reminders: the push token goes to the backend with the sign-in; a
 * chat-order push rings (OrderService) and posts the order notification, which opens the order
 * request, where the astrologer rejects the order; the appointment alarm posts the meeting
 * reminder, which opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
  private static final Application app = ApplicationProvider.getApplicationContext();

  @Before
  public void startServers() {
    AppTestSupport.stubs();
    // a fresh process shows no order yet (the app's statics outlive a test under Robolectric, and
    // the backend numbers its orders from the same start after each reset)
    MyApp.fcmToken = "";
    // the device's ringtone
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI),
        new ShadowMediaPlayer.MediaInfo(30000, 0));
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  /**
   * client is a backend token, not a mobile number.
   */
  private static JsonArray clientsWaitingOrders(String client) throws Exception {
    return AppTestSupport.backend("default?Method=order_waiting", client).getAsJsonArray("data");
  }

  @Test
  public void thePushTokenGoesWithTheSignInAndAnOrderPushOpensTheRequest() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.ASTROLOGER_MOBILE);
    Task<String> token = FirebaseMessaging.getInstance().getToken();
    // getToken completes asynchronously, so its result is read only after the wait.
    AppTestSupport.settleUntil("the push token", 5000, token::isComplete);
    // The stub backend keeps the push token sent with this mobile's sign-in.
    assertEquals(token.getResult(), Stubs.start().pushToken(AppTestSupport.ASTROLOGER_MOBILE));
    // This drains services started during sign-in, so the next read is the one the push causes.
    while (shadowOf(app).getNextStartedService() != null) { }

    // a client orders, and the backend pushes the order to the astrologer's device
    String client = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    // The client orders straight through the backend. The returned id ties the ring, the push and
    // the request together.
    long orderId = AppTestSupport.backend("default?Method=wallet_order_complete&ItemId=1001&LedgerInfoId=1", client)
        .getAsJsonObject("data").get("OrderId").getAsLong();
    // The push is delivered by calling onMessageReceived on a Robolectric-built service.
    MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    messaging.onMessageReceived(new RemoteMessage.Builder("1@fcm.googleapis.com")
        .addData("notificationType", "CHAT_ORDER_INITIATED").addData("orderId", String.valueOf(orderId))
        .addData("groupType", "4").addData("name", "Asha Verma").addData("title", "Chat Order request")
        .addData("message", "Asha Verma wants to chat").build());
    // The settle lets the ring service start and the notification post.
    AppTestSupport.settle(300);

    Intent ringing = shadowOf(app).getNextStartedService();
    assertNotNull("the order rings", ringing);
    assertEquals(OrderService.class.getName(), ringing.getComponent().getClassName());
    assertEquals(String.valueOf(orderId), ringing.getStringExtra("orderId"));
    // the app may not draw over other apps, so the order also shows as a notification
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    Notification order = shadowOf(notifications).getNotification(302);
    assertNotNull("the order notification", order);
    assertEquals("Chat Order request", order.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Asha Verma wants to chat", order.extras.getString(Notification.EXTRA_TEXT));
    Intent opens = shadowOf(order.contentIntent).getSavedIntent();
    assertEquals(OrderRequestActivity.class.getName(), opens.getComponent().getClassName());

    // the astrologer taps it and rejects the order
    shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
    // The notification's saved intent is relaunched, as tapping it would.
    Activity request = AppTestSupport.relaunch(opens);
    View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertTrue(AppTestSupport.texts(prompt).toString(), AppTestSupport.texts(prompt).contains("Asha Verma"));
    AppTestSupport.click(prompt.findViewById(ResourceIds.reject_iv));
    // The request screen finishes once the rejection is done.
    AppTestSupport.settleUntil("the rejection", 10000, request::isFinishing);
    // The rejection closes the order on the backend, so the client's waiting list is empty.
    assertEquals("the client's order is closed", 0, clientsWaitingOrders(client).size());

    // the appointment alarm goes off
    app.sendBroadcast(new Intent(app, AlarmReceiver.class));
    AppTestSupport.settle(300);
    Notification reminder = shadowOf(notifications).getNotification(123456);
    assertNotNull("the meeting reminder", reminder);
    assertEquals("Your meeting is about to begin.", reminder.extras.getString(Notification.EXTRA_TEXT));
    Intent reminderOpens = shadowOf(reminder.contentIntent).getSavedIntent();
    assertEquals(HomeActivityNew.class.getName(), reminderOpens.getComponent().getClassName());
    // An absent extra reads as false, so the reminder must set it.
    assertTrue(reminderOpens.getBooleanExtra("FROM_APPOINTMENT_NOTIFICATION", false));
  }
}
