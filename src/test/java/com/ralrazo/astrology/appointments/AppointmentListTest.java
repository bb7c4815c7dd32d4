package com.ralrazo.astrology.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.orders.OrdersTestSupport;
import com.ralrazo.astrology.ui.activities.agora.AgoraActivity;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 21 (my appointments) and job 9 (the video call joined from it). */
@RunWith(RobolectricTestRunner.class)
public class AppointmentListTest {
  @Before public void start() { AppTestSupport.stubs(); }
  @After public void close() { AppTestSupport.closeAll(); }

  @Test
  public void anAppointmentUnderWayIsListedJoinedAndEndedFromTheCall() throws Exception {
    String token = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    // booked earlier (another device) for today from midnight: under way now
    book(token, "2031", LocalDate.now(), "00:00:00", "23:59:00");
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    AppTestSupport.clickText(home, "Bookings");
    AppTestSupport.settle(3000);
    List<String> shown = AppTestSupport.texts(home);
    assertTrue(shown.toString(), shown.containsAll(List.of("upcoming", "in-progress", "completed", "Pandit Ravi Sharma")));
    // each tab lists its own appointments: only the in-progress tab holds this one
    assertEquals(shown.toString(), 1, Collections.frequency(shown, "Join Now"));

    // the user allowed the microphone and camera before
    shadowOf((Application) ApplicationProvider.getApplicationContext())
        .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
    AppTestSupport.clickText(home, "Join Now");
    AppTestSupport.settle(2000);
    // Reading also empties Robolectric's queue of started activities, so later reads only see
    // newer starts.
    List<Intent> calls = startedCalls(home);
    assertEquals("the call screen opens, once", 1, calls.size());
    Intent call = calls.get(0);
    assertEquals(AgoraActivity.class.getName(), call.getComponent().getClassName());
    // 1000 is the id the reset backend gave the booking made above.
    assertEquals("order-1000", call.getStringExtra("channelName"));

    Activity agora = AppTestSupport.relaunch(call);
    TextView timer = AppTestSupport.findShown(agora, R.id.agora_timer_tv);
    // The timer stays empty until both sides are in the call.
    assertEquals("", timer.getText().toString());
    // the app marked this side in the call; the astrologer's device marks theirs
    Object[] node = new Object[1];
    // The listener keeps node[0] at the latest value, which becomes null once the node is removed.
    FirebaseDatabase.getInstance().getReference("appointmentStatus/1000").addValueEventListener(new ValueEventListener() {
      @Override public void onDataChange(DataSnapshot snapshot) { node[0] = snapshot.getValue(); }
      @Override public void onCancelled(DatabaseError error) {}
    });
    AppTestSupport.settle(200);
    // Only this side's entry, keyed lawyerId with the client's LedgerId 101.
    assertEquals(Map.of("lawyerId", "101"), node[0]);
    // Writes the astrologer's side (LedgerId 201) as that device would. The timer starts once both
    // entries are present.
    FirebaseDatabase.getInstance().getReference("appointmentStatus/1000").child("userId").setValue("201");
    AppTestSupport.settle(2000);
    assertFalse("the call timer runs", timer.getText().toString().isEmpty());

    AppTestSupport.clickId(agora, R.id.btn_call);
    AppTestSupport.settleUntil("the call to end", 10000, agora::isFinishing);
    JsonArray done = AppTestSupport.backend("default?Method=appointment_me&LedgerId=101&AssignStatus=3", token).getAsJsonArray("data");
    assertEquals(done.toString(), 1, done.size());
    JsonObject order = done.get(0).getAsJsonObject();
    assertEquals(1, order.get("OrderComplete").getAsInt());
    // Ending the call removes appointmentStatus/1000, which the listener reports as null.
    assertEquals("the call's node is gone", null, node[0]);

    // meanwhile two more were booked: one under way now, one whose slot is over
    long now = book(token, "1003", LocalDate.now(), "00:00:00", "23:59:00");
    long over = book(token, "1003", LocalDate.now().minusDays(1), "00:00:00", "00:30:00");

    // the call's result reaches the list: the tab reloads without the ended appointment, with thanks
    shadowOf(home).receiveResult(call, shadowOf(agora).getResultCode(), shadowOf(agora).getResultIntent());
    AppTestSupport.settleUntil("the thanks", 5000, () -> OrdersTestSupport.dialogWith("Thanks for choosing Astrology.") != null);
    // Cards show 100000 plus the appointment id, so appointment 1000 reads "Order No: # 101000".
    assertFalse(AppTestSupport.texts(home).toString(), AppTestSupport.texts(home).contains("Order No: # 101000"));
    // the thanks is not cancelable: back leaves it shown
    for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.onBackPressed();
    AppTestSupport.settle(300);
    assertNotNull(OrdersTestSupport.dialogWith("Thanks for choosing Astrology."));

    // a second Join Now in the same list calls on that appointment's own token, once
    joinNow(home, now);
    AppTestSupport.settle(2000);
    List<Intent> started = startedCalls(home);
    assertEquals(1, started.size());
    assertEquals("order-" + now, started.get(0).getStringExtra("channelName"));
    assertEquals(String.valueOf(now), String.valueOf(started.get(0).getExtras().get("appointmentId")));
    // one whose slot is over is refused with the backend's word, and no call opens
    joinNow(home, over);
    AppTestSupport.settle(2000);
    // Empty: the refused join started no activity.
    assertEquals(List.of(), startedCalls(home));
    assertEquals("You can join this appointment only during its slot", ShadowToast.getTextOfLatestToast());

    // another, two days ahead and accepted by the astrologer: its card waits for the slot instead of calling
    long ahead = book(token, "1003", LocalDate.now().plusDays(2), "11:00:00", "11:30:00");
    AppTestSupport.backend("default?Method=ledger_orders_manage_update_status&AssignStatus=1&OrderId=" + ahead,
        AppTestSupport.backendToken(AppTestSupport.ASTROLOGER_MOBILE));
    Activity again = AppTestSupport.restart();
    AppTestSupport.clickId(again, ResourceIds.nav_profile);
    AppTestSupport.clickText(again, "Bookings");
    AppTestSupport.settle(3000);
    AppTestSupport.clickText(again, "Join Now");
    assertEquals("Please wait for scheduled appointment time", ShadowToast.getTextOfLatestToast());
    // the ended one is listed as completed, and gets no call either
    AppTestSupport.clickText(again, "completed");
    AppTestSupport.settleUntil("the completed tab", 5000, () -> AppTestSupport.findText(again, "COMPLETED") != null);
    // The backend gives no call token for the ended appointment.
    assertFalse(AppTestSupport.backend("default?Method=appointment_token&AppointmentId=1000", token).get("status").getAsBoolean());
  }

  private static long book(String token, String item, LocalDate day, String start, String end) throws Exception {
    // Books through the wallet and returns the order id. The call channel and card number are
    // built from that id.
    return AppTestSupport.backend("default?Method=wallet_order_complete&ItemId=" + item + "&LedgerId=101&AppointmentDate=" + day
        + "&StartTime=" + start + "&EndTime=" + end + "&Durration=30", token).getAsJsonObject("data").get("OrderId").getAsLong();
  }

  /** Taps Join Now on the card of this appointment. */
  private static void joinNow(Activity home, long appointment) throws InterruptedException {
    View card = AppTestSupport.findText(home, "Order No: # " + (100000 + appointment));
    while (AppTestSupport.findText(card, "Join Now") == null) card = (View) card.getParent();
    AppTestSupport.click(AppTestSupport.findText(card, "Join Now"));
  }

  /** The activities that the screen started since the last look. */
  private static List<Intent> startedCalls(Activity home) {
    List<Intent> out = new ArrayList<>();
    // Intents without a component are left out of the result.
    for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) if (next.getComponent() != null) out.add(next);
    return out;
  }
}
