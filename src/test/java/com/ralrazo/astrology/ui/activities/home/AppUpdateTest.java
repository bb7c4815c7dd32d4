package com.ralrazo.astrology.ui.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.stubs.Stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 32: the app update that the dashboard asks Play for, against the server's AndroidVersion
 * (the app is "1.0.20"). Play is its own testing fake (FakeAppUpdateManager), handed to the app
 * where it asks AppUpdateManagerFactory for its manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppUpdateTest.PlayStore.class)
public class AppUpdateTest {
  /** Play as the app finds it: a newer build is available (version code 46). */
  @Implements(AppUpdateManagerFactory.class)
  public static class PlayStore {
    /**
     * This is replaced on every call to create, so it always holds the manager the app asked for
     * last.
     */
    static FakeAppUpdateManager play;

    @Implementation
    protected static AppUpdateManager create(Context context) {
      play = new FakeAppUpdateManager(context);
      // Every manager the app gets reports an update as available, so only the server's version
      // decides between the forced and the flexible flow.
      play.setUpdateAvailable(46);
      return play;
    }
  }

  private Stubs stubs;

  @Before
  public void startServers() {
    stubs = AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
    // The property is cleared before the reset so that the stubs go back to the default seed for
    // the next test.
    System.clearProperty("stubs.seed");
    stubs.reset();
  }

  /** The backend's config names this version of the app as the current one. */
  private void serverVersion(String version) throws Exception {
    // The replace matches the exact text of the seed, spacing included. If the seed's format
    // changes, nothing is replaced and the server keeps "1.0.20".
    Path seed = Files.createTempFile("seed", ".json");
    Files.writeString(seed, Files.readString(Path.of("stubs/seed.json"), StandardCharsets.UTF_8)
        .replace("\"AndroidVersion\": \"1.0.20\"", "\"AndroidVersion\": \"" + version + "\""));
    // The property has to be set before the reset, so that the stubs load this copy instead of the
    // default seed.
    System.setProperty("stubs.seed", seed.toString());
    stubs.reset();
  }

  @Test
  public void aFlexibleUpdateDownloadsAndReloadsTheApp() throws Exception {
    Activity home = AppTestSupport.launch();

    // the server's version is this one: Play offers the update, the user may go on meanwhile
    FakeAppUpdateManager play = PlayStore.play;
    // The server's version equals the app's, so Play shows the flexible confirmation and not the
    // immediate flow.
    assertTrue("Play's update dialog shows", play.isConfirmationDialogVisible());
    assertFalse(play.isImmediateFlowVisible());

    play.userAcceptsUpdate();
    play.downloadStarts();
    play.downloadCompletes();
    // This lets the app's install-state listener run, so the toast and the reload prompt have
    // appeared before they are checked.
    AppTestSupport.settle(500);
    assertEquals("App Downloaded", ShadowToast.getTextOfLatestToast());
    assertTrue(AppTestSupport.texts(home).toString(), AppTestSupport.texts(home).contains("Just Downloaded an Update"));

    AppTestSupport.clickText(home, "Reload");
    assertTrue("Play installs the update", play.isInstallSplashScreenVisible());
  }

  /** The update type that the dashboard asks Play for once it loads this server version. */
  private String updateFor(Activity home, String version) throws Exception {
    serverVersion(version);
    // This closes the dialog the previous check left visible, so the visibility flags read below
    // come only from this refresh.
    PlayStore.play.userRejectsUpdate();
    // Pulling to refresh makes the dashboard load the config again and ask Play once more.
    AppTestSupport.swipeDown(AppTestSupport.findShown(home, ResourceIds.home_frag_srl));
    AppTestSupport.settle(1500);
    FakeAppUpdateManager play = PlayStore.play;
    // The immediate flow is checked first, so a run that shows both counts as forced.
    return play.isImmediateFlowVisible() ? "IMMEDIATE" : play.isConfirmationDialogVisible() ? "FLEXIBLE" : "NONE";
  }

  @Test
  public void theServersVersionPicksAForcedOrAFlexibleUpdate() throws Exception {
    Activity home = AppTestSupport.launch();

    assertEquals("a newer server version forces it", "IMMEDIATE", updateFor(home, "1.0.21"));
    assertEquals("an older one lets the user choose", "FLEXIBLE", updateFor(home, "1.0.19"));
    assertEquals("one that begins with this version and goes on forces it", "IMMEDIATE", updateFor(home, "1.0.20.1"));
    assertEquals("one that this version begins with and goes past does not", "FLEXIBLE", updateFor(home, "1.0"));
    assertEquals("one that is not numbers forces it", "IMMEDIATE", updateFor(home, "1.0.2a"));

    // an update left waiting for five days is forced even when the user could choose
    PlayStore.play.setClientVersionStalenessDays(5);
    // This is the same version that gave the flexible flow at launch; only the staleness makes it
    // forced here.
    assertEquals("IMMEDIATE", updateFor(home, "1.0.20"));
  }
}
