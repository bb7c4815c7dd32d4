/*
 * Checks logging out from Account settings, for a client and for an astrologer. logOut taps
 * profile, account and logout, and asserts that the home activity finishes. It then skips started
 * intents that have no component until it reaches the restart intent, and relaunches from it.
 * preferences reads the app's private preferences file, found by the app name. The client test
 * checks that the token and user keys are gone, Firebase has no user and the profile asks to sign
 * in. The astrologer test asks the backend directly that the astrologer is offline and that the
 * old token is refused.
 */
package com.ralrazo.astrology.ui.fragments.profileSection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.stubs.Stubs;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: Account settings, Logout: signed out of the backend and Firebase, preferences cleared. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
  /**
   * Kept from setup so the after step can reset the backend state that a logout changes.
   */
  private Stubs stubs;

  @Before
  public void startServers() {
    stubs = AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
    stubs.reset();
  }

  /** The app's preferences (MyApp: "<app_name>Preference"). */
  private static SharedPreferences preferences() {
    Context app = ApplicationProvider.getApplicationContext();
    // Uses the same name and mode as the app, so the test reads the very store the app writes.
    return app.getSharedPreferences(app.getString(R.string.app_name) + "Preference", Context.MODE_PRIVATE);
  }

  /** Account, Logout; returns the home screen that the app starts again. */
  private static Activity logOut(Activity home) throws Exception {
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    AppTestSupport.clickId(home, ResourceIds.account_mcv);
    // The first text confirms the account screen opened before logout is tapped.
    assertEquals("Account Settings", AppTestSupport.texts(home).get(0));
    AppTestSupport.clickId(home, ResourceIds.logout_mcv);
    // Gives the logout time to finish its work before the activity state is checked.
    AppTestSupport.settle(1000);
    assertTrue("the home screen closes", home.isFinishing());
    Intent next;
    // Intents with no component are implicit ones; the loop drops them until it reaches the
    // explicit restart intent or runs out and gets null.
    while ((next = shadowOf(home).getNextStartedActivity()) != null && next.getComponent() == null) {
      // the permission requests of the screen
    }
    assertNotNull("the app starts its home screen again", next);
    // Robolectric only records a started activity, so the test launches it from the intent and
    // goes on with the new activity.
    return AppTestSupport.relaunch(next);
  }

  @Test
  public void aClientLogsOut() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    // A token must exist before logout, so its absence afterwards proves the clearing happened.
    assertNotNull(preferences().getString("BEARER_TOKEN", null));

    home = logOut(home);

    assertNull("preferences cleared", preferences().getString("BEARER_TOKEN", null));
    assertNull(preferences().getString("PREF_USER", null));
    assertNull("signed out of Firebase", FirebaseAuth.getInstance().getCurrentUser());
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    // Only the sign-in prompt remains in the main pager, with no user data.
    assertEquals(List.of("Log in or sign up"),
        AppTestSupport.texts(home.findViewById(ResourceIds.nav_host_viewpager_activity_main)));
  }

  @Test
  public void anAstrologerLogsOutOfTheBackendToo() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.ASTROLOGER_MOBILE);
    // Strips a leading "Bearer " from the stored value; if there is none, the value is used as it
    // is.
    String token = preferences().getString("BEARER_TOKEN", "").replaceFirst("^Bearer ", "");

    logOut(home);

    // professional_logout: offline, and the session's token no longer works
    JsonObject profile = AppTestSupport.backend("index?Method=ledger_profile&LedgerId=201", null).getAsJsonObject("data");
    // Available 0 in the profile's data means the astrologer is offline.
    assertEquals(0, profile.get("Available").getAsInt());
    JsonObject refused = AppTestSupport.backend("default?Method=wallet_balance&LedgerId=201", token);
    // A status of false means the token taken before logout is now refused.
    assertEquals(false, refused.get("status").getAsBoolean());
  }
}
