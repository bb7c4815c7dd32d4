package com.ralrazo.astrology.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ColorResourceIds;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.services.PersistentService;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Job 25: the astrologer's dashboard: profile, wallet and services; the permission prompts for Do
 * Not Disturb access and drawing over other apps; the availability switches
 * (professional_available_update), and the always-on PersistentService that runs while any
 * service is available.
 */
@RunWith(RobolectricTestRunner.class)
public class AstrologerDashboardTest {
  private static final Application app = ApplicationProvider.getApplicationContext();

  @Before
  public void startServers() {
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    // The controller is static and outlives a test. Clearing it makes the next test create
    // PersistentService anew.
    service = null;
    AppTestSupport.closeAll();
  }

  /** The availability that the backend holds for each of the astrologer's services, by name. */
  private static String availability() throws Exception {
    // Profile 201 is the signed-in astrologer's, read from the backend without a token.
    JsonObject profile = AppTestSupport.backend("index?Method=ledger_profile&LedgerId=201", null);
    StringBuilder out = new StringBuilder();
    for (JsonElement service : profile.getAsJsonObject("data").getAsJsonArray("Service")) {
      JsonObject s = service.getAsJsonObject();
      out.append(s.get("ItemName").getAsString()).append('=').append(s.get("IsAvaliable").getAsInt()).append(' ');
    }
    // This gives, for example, "Chat=1 Call=1 Video consultation=1" in the backend's order, with
    // the trailing space trimmed.
    return out.toString().trim();
  }

  /** Taps the availability switch of the service card at this position, as the astrologer does. */
  private static RecyclerView toggle(Activity home, int position) throws Exception {
    RecyclerView services = AppTestSupport.findShown(home, ResourceIds.rv_services);
    // The card at this position must be bound, or findViewHolderForAdapterPosition gives null. The
    // settle gives the backend call and the rebind time to finish.
    AppTestSupport.click(services.findViewHolderForAdapterPosition(position).itemView.findViewById(ResourceIds.simpleSwitch));
    AppTestSupport.settle(1500);
    // The list is looked up again after the update rather than reusing the earlier reference.
    return AppTestSupport.findShown(home, ResourceIds.rv_services);
  }

  private static int cardTint(RecyclerView services, int position) {
    // The assertions read this tint as availability: orange_a_lighter when off, green_lighter when
    // on.
    return services.findViewHolderForAdapterPosition(position).itemView.getBackgroundTintList().getDefaultColor();
  }

  private static ServiceController<PersistentService> service;
  /**
   * startId grows across calls, so each delivered start gets a new id.
   */
  private static int startId;

  /**
   * The last PersistentService start request since the last call; Android hands each one to the
   * running service (created on the first).
   */
  private static Intent lastServiceRequest() {
    ShadowApplication shadow = shadowOf(app);
    Intent last = null;
    // This drains every queued start. Requests for other services are skipped, and
    // PersistentService gets its requests in the order they were made. It returns null when there
    // were none.
    for (Intent next; (next = shadow.getNextStartedService()) != null; ) {
      if (next.getComponent() != null && next.getComponent().getClassName().equals(PersistentService.class.getName())) {
        last = next;
        if (service == null) service = Robolectric.buildService(PersistentService.class, next).create();
        service.withIntent(next).startCommand(0, ++startId);
      }
    }
    return last;
  }

  @Test
  public void theAstrologerSeesTheDashboardGrantsThePromptsAndSwitchesServicesOff() throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.ASTROLOGER_MOBILE);

    List<String> shown = AppTestSupport.texts(home);
    assertTrue(shown.toString(), shown.contains("Pandit Ravi Sharma"));
    assertTrue(shown.toString(), shown.contains("Chat") && shown.contains("Call") && shown.contains("Video consultation"));
    assertTrue(shown.toString(), shown.contains("₹ 10.0/min"));

    // with a service available, the app keeps its always-on service running
    Intent start = lastServiceRequest();
    assertNotNull("PersistentService started", start);
    // An absent extra reads as false, so a plain start request counts as a start.
    assertFalse(start.getBooleanExtra("stop_Service", false));
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    // Notification 301 is posted while the service runs and is gone once it has been asked to
    // stop.
    assertNotNull(shadowOf(notifications).getNotification(301));

    // the two prompts open the system settings; granted there, they go away on return
    AppTestSupport.clickId(home, ResourceIds.dnd_permission_ll);
    // getNextStartedActivity consumes the intent, so the next click's intent is the one read next.
    assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    AppTestSupport.clickId(home, ResourceIds.aot_permission_ll);
    Intent overlay = shadowOf(home).getNextStartedActivity();
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
    assertEquals("package:" + app.getPackageName(), overlay.getDataString());
    // The grants are made only after both settings intents, and returning to the dashboard makes
    // it hide the prompts.
    shadowOf(notifications).setNotificationPolicyAccessGranted(true);
    ShadowSettings.setCanDrawOverlays(true);
    backFromSettings(home);
    assertNull(AppTestSupport.findShown(home, ResourceIds.dnd_permission_ll));
    assertNull(AppTestSupport.findShown(home, ResourceIds.aot_permission_ll));

    // each switch changes the service's availability on the backend and on its card
    assertEquals("Chat=1 Call=1 Video consultation=1", availability());
    RecyclerView services = toggle(home, 0);
    assertEquals("Chat=0 Call=1 Video consultation=1", availability());
    assertEquals(ContextCompat.getColor(app, ColorResourceIds.orange_a_lighter), cardTint(services, 0));
    assertEquals(ContextCompat.getColor(app, ColorResourceIds.green_lighter), cardTint(services, 1));
    toggle(home, 1);
    // This drains the requests from the first two switches, so the final call sees only what the
    // third switch caused.
    lastServiceRequest();
    services = toggle(home, 2);
    assertEquals("Chat=0 Call=0 Video consultation=0", availability());
    assertEquals(ContextCompat.getColor(app, ColorResourceIds.orange_a_lighter), cardTint(services, 2));

    // with nothing available, the always-on service is asked to stop
    Intent stop = lastServiceRequest();
    assertNotNull("PersistentService asked to stop", stop);
    assertTrue(stop.getBooleanExtra("stop_Service", false));
    assertNull(shadowOf(notifications).getNotification(301));
  }

  /** The user comes back from the system settings: the dashboard pauses and resumes. */
  private static void backFromSettings(Activity activity) throws Exception {
    // performPause and performResume are called by reflection to run the pause and resume a return
    // from settings would. The argument types must match the platform method, or the call fails.
    ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
    ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
        ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "settings"));
    AppTestSupport.settle(500);
  }
}
