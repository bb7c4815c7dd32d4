package com.ralrazo.astrology.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.stubs.Stubs;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 33: the connection quality that NetworkMonitor measures by timing a small request to
 * network.ping.url, as the astrologer's dashboard shows it, and the banner when it fails. The probe
 * address answers after a chosen delay, as a slow network would.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionQualityTest {
  private Stubs stubs;
  private HttpServer probe;
  /**
   * The probe server's thread reads this while the test thread changes it, so it is volatile.
   */
  private volatile long delayMillis;

  @Before
  public void startServers() throws Exception {
    stubs = AppTestSupport.stubs();
    // Port 0 lets the system pick a free port.
    probe = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    probe.createContext("/", exchange -> {
      try {
        Thread.sleep(delayMillis);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      // The body is one byte, so the measured time is mostly the chosen delay.
      exchange.sendResponseHeaders(200, 1);
      exchange.getResponseBody().write('.');
      exchange.close();
    });
    probe.start();
    // This is set after start, so the server's real port is known.
    System.setProperty("network.ping.url", "http://127.0.0.1:" + probe.getAddress().getPort() + "/ping");
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
    probe.stop(0);
    // This points the probe back at the stubs' ping for the tests that follow.
    System.setProperty("network.ping.url", stubs.apiUrl + "media/ping");
    stubs.reset();
  }

  private static String quality(Activity home) {
    TextView badge = AppTestSupport.findShown(home, ResourceIds.tv_network);
    return String.valueOf(badge.getText());
  }

  /** Pulls the dashboard down to load it again, which measures the connection first. */
  private static String refresh(Activity home) throws Exception {
    AppTestSupport.swipeDown(AppTestSupport.findShown(home, ResourceIds.professional_dashboard_srl));
    // The wait is fixed: two seconds must cover the probe delay plus the reload.
    AppTestSupport.settle(2000);
    return quality(home);
  }

  @Test
  public void theRoundTripTimePicksTheQuality() throws Exception {
    // Delays of 100, 700 and 1300 ms must give Strong, Medium and Weak, so each quality's band
    // contains its delay.
    delayMillis = 100;
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.ASTROLOGER_MOBILE);
    assertEquals("Strong", quality(home));

    delayMillis = 700;
    assertEquals("Medium", refresh(home));
    delayMillis = 1300;
    assertEquals("Weak", refresh(home));

    // no answer at all: no internet, and the banner says so until the probe answers again
    String probeUrl = System.getProperty("network.ping.url");
    // Nothing listens on port 1, so the request fails at once.
    System.setProperty("network.ping.url", "http://127.0.0.1:1/ping");
    assertEquals("No Internet", refresh(home));
    assertTrue(AppTestSupport.texts(home).toString(), AppTestSupport.texts(home).contains("No internet connection"));

    // the probe answers again: the quality comes back and the offline banner goes
    // (through the probe, as a reply within the same millisecond counts as weak)
    delayMillis = 100;
    System.setProperty("network.ping.url", probeUrl);
    AppTestSupport.swipeDown(AppTestSupport.findShown(home, ResourceIds.professional_dashboard_srl));
    // The badge and the banner change separately, so the test waits for both.
    AppTestSupport.settleUntil("back online", 5000, () -> quality(home).equals("Strong")
        && !AppTestSupport.texts(home).contains("No internet connection"));
  }
}
