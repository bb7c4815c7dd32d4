/*
 * Checks the profile tab: the signed-in user's details and app version, the menu items by role,
 * and the customer-care card, which depends on two seed switches. customerCare writes a copy of
 * the seed with the switches replaced, points the stubs.seed system property at it and resets the
 * stubs so the backend serves the copy. The after step clears the property and resets again, so
 * later tests get the plain seed. nextViewIntent drains started intents and returns the first view
 * intent. A test calls it once to discard earlier intents, then again to see what a single tap
 * started.
 */
package com.ralrazo.astrology.ui.fragments.profileSection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.stubs.Stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 27: the profile tab: who is signed in, the menu by role, and customer care on WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
  /**
   * Held for the resets in customerCare and in the after step.
   */
  private Stubs stubs;

  @Before
  public void startServers() {
    stubs = AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
    // Cleared before the reset, so the reset loads the default seed file rather than the temporary
    // copy.
    System.clearProperty("stubs.seed");
    stubs.reset();
  }

  /** The backend's customer-care settings (seed: IsAllow "1", WhatsappRedirection "0"). */
  private void customerCare(String isAllow, String whatsappRedirection) throws Exception {
    Path seed = Files.createTempFile("seed", ".json");
    // A plain text replace that only matches the seed's exact spacing and field order for the two
    // switches; if the text is not found, the seed's values stay.
    Files.writeString(seed, Files.readString(Path.of("stubs/seed.json"), StandardCharsets.UTF_8)
        .replace("\"IsAllow\": \"1\", \"WhatsappRedirection\": \"0\"",
            "\"IsAllow\": \"" + isAllow + "\", \"WhatsappRedirection\": \"" + whatsappRedirection + "\""));
    System.setProperty("stubs.seed", seed.toString());
    // The reset must come after the property is set, so the new seed is loaded before the app asks
    // for it.
    stubs.reset();
  }

  private static Activity profileOf(String mobile) throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), mobile);
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    // Gives the profile time to load before its texts are read.
    AppTestSupport.settle(1000);
    return home;
  }

  /** Logs out through Account, Logout, and returns the home screen that the app restarts. */
  private static Activity logOut(Activity home) throws Exception {
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    AppTestSupport.clickId(home, ResourceIds.account_mcv);
    AppTestSupport.clickId(home, ResourceIds.logout_mcv);
    Intent restart;
    // Skips intents that have no component and keeps the first explicit one, the app's restart.
    while ((restart = shadowOf(home).getNextStartedActivity()) != null && restart.getComponent() == null) { }
    return AppTestSupport.relaunch(restart);
  }

  /** The next view intent that the app started, or null. */
  private static Intent nextViewIntent(Activity home) {
    Intent next;
    // Each getNextStartedActivity call removes the intent it returns, so dropped non-view intents
    // are gone for good and a later call sees only newer ones.
    while ((next = shadowOf(home).getNextStartedActivity()) != null) {
      if (Intent.ACTION_VIEW.equals(next.getAction())) return next;
    }
    return null;
  }

  @Test
  public void theProfileShowsTheUserAndCustomerCareOpensWhatsApp() throws Exception {
    // With both switches on, the card is shown and tapping it opens a link.
    customerCare("1", "1");
    Activity home = profileOf(AppTestSupport.CLIENT_MOBILE);

    List<String> shown = AppTestSupport.texts(home);
    // The name, phone, help card texts and version string must all be present, and a failure lists
    // everything that was shown.
    for (String text : List.of("Asha Verma", "+91 9000000001", "Need help?", "Talk to customer care", "v. 1.0.20 (45)")) {
      assertTrue(text + " in " + shown, shown.contains(text));
    }

    // Drains the intents started before the tap, so only the tap's own intent is found next.
    nextViewIntent(home);
    AppTestSupport.clickText(home, "Need help?");
    Intent whatsApp = nextViewIntent(home);
    assertNotNull("the customer-care card opens a link", whatsApp);
    // The link carries the customer-care number and a greeting as its text query.
    assertEquals("https://wa.me/+910000000000?text=Hello", whatsApp.getDataString());
  }

  @Test
  public void customerCareFollowsTheServersSwitches() throws Exception {
    // shown, but the server keeps WhatsApp closed: the tap opens nothing
    Activity home = profileOf(AppTestSupport.CLIENT_MOBILE);
    nextViewIntent(home);
    AppTestSupport.clickText(home, "Need help?");
    // With the seed's switches (allowed, redirection off), the card is there but tapping it starts
    // no view intent.
    assertNull(nextViewIntent(home));

    // not allowed: the card is gone
    home = logOut(home);
    customerCare("0", "1");
    home = AppTestSupport.signIn(home, AppTestSupport.CLIENT_MOBILE);
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    assertTrue(AppTestSupport.texts(home).contains("Asha Verma"));
    // When not allowed, the help card is missing even though the profile itself loaded.
    assertNull(AppTestSupport.findShown(home, ResourceIds.help_mcv));
  }

  @Test
  public void theMenuFollowsTheRole() throws Exception {
    Activity home = AppTestSupport.launch();
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    // Reads texts from the main pager's view only, so the guest page comes out as exactly one
    // text.
    assertEquals("a guest is asked to sign in", List.of("Log in or sign up"),
        AppTestSupport.texts(home.findViewById(ResourceIds.nav_host_viewpager_activity_main)));

    home = AppTestSupport.signIn(home, AppTestSupport.CLIENT_MOBILE);
    List<String> client = AppTestSupport.texts(home);
    assertTrue(client.toString(), client.contains("Wallet Transactions"));
    // Items meant only for astrologers are absent for a client.
    assertFalse(client.toString(), client.contains("Payouts"));
    assertFalse(client.toString(), client.contains("Chat Messages"));

    // logOut returns the restarted home screen, which is where the astrologer signs in.
    home = AppTestSupport.signIn(logOut(home), AppTestSupport.ASTROLOGER_MOBILE);
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    List<String> astrologer = AppTestSupport.texts(home);
    assertTrue(astrologer.toString(), astrologer.contains("Payouts"));
    assertTrue(astrologer.toString(), astrologer.contains("Chat Messages"));
  }
}
