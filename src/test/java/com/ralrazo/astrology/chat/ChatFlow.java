package com.ralrazo.astrology.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.services.MyFirebaseMessagingService;
import com.ralrazo.astrology.start.StartApp;
import com.ralrazo.astrology.stubs.Stubs;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Brings the app into a chat consultation between the seed client (9000000001, birth profile
 * LedgerInfoId 1) and the seed astrologer (9000000201), the way the two devices get there: the
 * other party acts on the backend, the app under test shows what its home screen's order check
 * (order_waiting, HomeStateCollector) or the backend's push opens. Use closeAll() in @After.
 */
public final class ChatFlow {
  /**
   * Activities opened by openNext, torn down in closeAll.
   */
  private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
  /**
   * Sockets opened by astrologerInRoom, disconnected in closeAll.
   */
  private static final List<Socket> sockets = new ArrayList<>();

  private ChatFlow() {}

  /** The seed client's device places a chat order with the seed astrologer; returns its id. */
  public static long placeOrder() throws Exception {
    String client = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    // The backend answers with the new order's id under data.
    return AppTestSupport.backend("default?Method=wallet_order_complete&ItemId=1001&LedgerInfoId=1", client)
        .getAsJsonObject("data").get("OrderId").getAsLong();
  }

  /** This party's device accepts the order (order_device_notify; by: 1 astrologer, 2 client). */
  public static void accept(long orderId, String mobile, int by) throws Exception {
    AppTestSupport.backend("default?Method=order_device_notify&OrderId=" + orderId + "&NotifyStatus=1&NotifyStatusFor=" + by,
        AppTestSupport.backendToken(mobile));
  }

  /**
   * The client's ChatActivity: the seed client places a chat order and signs in, and the app finds
   * the order waiting; the astrologer accepts it on the backend, whose push (handed to the app's
   * messaging service) opens the accepted-order screen; the client taps accept, and the chat opens
   * with the room joined.
   */
  public static ChatActivity clientChat() throws Exception {
    long orderId = placeOrder();
    // This empties the queue of starts left from earlier, so openNext waits for what this sign-in
    // and push lead to.
    drop();
    AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    accept(orderId, AppTestSupport.ASTROLOGER_MOBILE, 1);
    // The push is handed to the messaging service directly, the way Firebase would deliver it on a
    // device.
    Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("1@fcm.googleapis.com")
        .addData("notificationType", "CHAT_ORDER_ACCEPTED_BY_ASTROLOGER").addData("orderId", String.valueOf(orderId))
        .addData("groupType", "4").addData("callServiceType", "0").addData("name", "Pandit Ravi Sharma").build());
    FragmentActivity request = (FragmentActivity) openNext("the accepted-order screen");
    View accept = null;
    // The accept button lives in a dialog fragment's dialog. If no fragment shows a dialog, accept
    // stays null.
    for (Fragment f : request.getSupportFragmentManager().getFragments()) {
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
        accept = ((DialogFragment) f).getDialog().findViewById(ResourceIds.accept_iv);
      }
    }
    AppTestSupport.click(accept);
    return joined((ChatActivity) openNext("the chat screen"));
  }

  /**
   * The astrologer's ChatActivity for an order that the seed client placed and both accepted:
   * the astrologer signs in and the app opens the chat.
   */
  public static ChatActivity astrologerChat() throws Exception {
    long orderId = placeOrder();
    // Both parties accept before the astrologer signs in, so the app finds the chat ready to open.
    accept(orderId, AppTestSupport.ASTROLOGER_MOBILE, 1);
    accept(orderId, AppTestSupport.CLIENT_MOBILE, 2);
    drop();
    AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.ASTROLOGER_MOBILE);
    return joined((ChatActivity) openNext("the chat screen"));
  }

  /**
   * Starts the activity that the app asked for next, as Android does. The order screen shows over
   * the lock screen (Robolectric's KeyguardManager fails requestDismissKeyguard(activity, null)
   * when it is not locked; Android accepts it).
   */
  public static Activity openNext(String what) throws Exception {
    Intent[] next = new Intent[1];
    // Each poll takes one intent off the shadow queue. Intents without a component are dropped and
    // the poll moves on.
    AppTestSupport.settleUntil(what, 15000, () -> (next[0] = app().getNextStartedActivity()) != null && next[0].getComponent() != null);
    KeyguardManager keyguard = (KeyguardManager) ApplicationProvider.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
    // The keyguard is marked locked so requestDismissKeyguard(activity, null) succeeds, as it does
    // on a device.
    shadowOf(keyguard).setKeyguardLocked(true);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
    ActivityController<? extends Activity> controller = StartApp.start(type, next[0]);
    started.add(controller);
    // This lets the new activity's start-up work run before the activity is returned.
    AppTestSupport.settle(500);
    return controller.get();
  }

  /**
   * The seed astrologer's device in the chat room (joinRoom_1 on the chat server); the texts of
   * the new messages it receives are added to received.
   */
  public static Socket astrologerInRoom(String roomId, List<String> received) throws Exception {
    Socket socket = IO.socket(Stubs.start().chatUrl);
    sockets.add(socket);
    CountDownLatch joined = new CountDownLatch(1);
    // The server sends chatHistory once the room is joined, so its arrival is taken as proof of
    // the join.
    socket.on("chatHistory", args -> joined.countDown());
    socket.on("newMessage", args -> {
      // newMessage carries an array of messages, and the text of each one is recorded.
      JSONArray messages = (JSONArray) args[0];
      for (int i = 0; i < messages.length(); i++) received.add(messages.optJSONObject(i).optString("MessageText"));
    });
    // Listeners are registered before connecting, so the history sent on join cannot be missed.
    socket.connect();
    socket.emit("joinRoom_1", new JSONObject().put("chatRoomId", roomId).put("ledgerId", "201"));
    if (!joined.await(10, TimeUnit.SECONDS)) throw new AssertionError("the astrologer could not join room " + roomId);
    return socket;
  }

  /** The astrologer's device sends this text to the room. */
  public static void say(Socket astrologer, String roomId, String text) throws Exception {
    // senderId 201 is the same ledger id the socket joined the room with.
    astrologer.emit("sendMessage", new JSONObject().put("chatRoomId", roomId).put("senderId", "201").put("messageText", text)
        .put("messageUrl", "").put("messageType", 1).put("appointmentId", roomId).put("replyMessageId", 0));
  }

  /** Closes what these helpers and AppTestSupport started. */
  public static void closeAll() {
    for (Socket socket : sockets) socket.disconnect();
    sockets.clear();
    for (ActivityController<? extends Activity> controller : started) {
      // Activities that already finished and were destroyed are left alone.
      if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
    }
    started.clear();
    AppTestSupport.closeAll();
  }

  private static ChatActivity joined(ChatActivity chat) throws Exception {
    // The send button must also have its click listener, not only be shown, before the chat counts
    // as joined.
    AppTestSupport.settleUntil("the chat room", 15000, () -> chat.getSocketViewModel().getValue().socket.connected()
        && AppTestSupport.findShown(chat, ResourceIds.sendButton) != null
        && AppTestSupport.findShown(chat, ResourceIds.sendButton).hasOnClickListeners());
    return chat;
  }

  /** Forgets the activities started before (the earlier sign-in's restarts). */
  private static void drop() {
    // The loop has no body because each call removes one intent from the queue.
    while (app().getNextStartedActivity() != null) { }
  }

  private static org.robolectric.shadows.ShadowApplication app() {
    return shadowOf((Application) ApplicationProvider.getApplicationContext());
  }
}
