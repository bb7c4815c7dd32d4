/*
 * A Robolectric test starts the app through its launcher intent, against replacement servers reset
 * to seed data, without signing in. It checks that the home screen shows dashboard entries and the
 * bottom navigation, is not finishing, and has shown no toast. Each test is bracketed by stubs and
 * closeAll, and closeAll destroys the activities started here before the next test runs.
 */
package com.ralrazo.astrology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Before
  public void startServers() {
    // Puts the servers back to the seed data that the text assertions below depend on.
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  @Test
  public void launchingTheAppReachesItsHomeScreenWithTheDashboardLoadedFromTheReplacementBackend() throws Exception {
    Activity home = AppTestSupport.launch();

    assertEquals(HomeActivityNew.class, home.getClass());
    List<String> texts = AppTestSupport.texts(home);
    // seed astrologers, category and featured item, as the backend's dashboard answer lists them
    assertTrue(texts.toString(), texts.contains("Pandit Ravi Sharma"));
    assertTrue(texts.toString(), texts.contains("Vedic"));
    assertTrue(texts.toString(), texts.contains("Kundli report"));
    assertTrue(AppTestSupport.findShown(home, ResourceIds.bottomNav) != null);
    // signed out, the start asks nothing that needs a session, so nothing logs it out
    assertFalse(home.isFinishing());
    // A null latest toast means no message was shown while the app started.
    assertNull(ShadowToast.getTextOfLatestToast());
  }
}
