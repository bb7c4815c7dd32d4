package com.ralrazo.astrology.ui.fragments.astrologyServices;

import static com.ralrazo.astrology.AppTestSupport.clickId;
import static com.ralrazo.astrology.AppTestSupport.clickText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.stubs.Stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** What the astrology services' tests share: the services tab, dialogs, the astrology API's own answers. */
final class AstrologyTestSupport {
  private AstrologyTestSupport() {}

  /** Starts the app, signs the seed client in when asked, and opens this tile of the services tab. */
  static Activity openTile(String tile, boolean signedIn) throws Exception {
    Activity home = AppTestSupport.launch();
    // signIn returns the activity that is shown after signing in, so home is replaced by it.
    if (signedIn) home = AppTestSupport.signIn(home, AppTestSupport.CLIENT_MOBILE);
    clickId(home, ResourceIds.nav_astrology_services);
    clickText(home, tile);
    return home;
  }

  /**
   * Runs the main looper, its clock moving on as on a device, until the condition holds; fails
   * after timeoutMillis.
   */
  static void waitFor(String what, long timeoutMillis, BooleanSupplier condition) throws InterruptedException {
    // The deadline is on the wall clock. A condition that already holds returns at once, without
    // running the looper.
    long end = System.currentTimeMillis() + timeoutMillis;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
      // Each turn moves the main looper's clock on 50 ms, so that posted and delayed work runs.
      // The real sleep gives other threads, such as the stubs' answers, time to arrive.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(50);
    }
  }

  /** The window of the dialog shown last (a bottom sheet or a picker). */
  static View dialogRoot() {
    // This fails the test when no dialog was ever shown. It does not check that the latest dialog
    // is still showing.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull("a dialog shows", dialog);
    return dialog.getWindow().getDecorView();
  }

  /** The body the app sends the astrology API for a birth (KundliViewModel.buildParams). */
  static JsonObject birth(int day, int month, int year, int hour, int minute, double lat, double lon) {
    // The keys must be the ones the app sends ("min", not "minute"), or the API's answer will not
    // match what the app shows. Month is 1-based here, and tzone is always 5.5.
    JsonObject body = new JsonObject();
    body.addProperty("day", day);
    body.addProperty("month", month);
    body.addProperty("year", year);
    body.addProperty("hour", hour);
    body.addProperty("min", minute);
    body.addProperty("lat", lat);
    body.addProperty("lon", lon);
    body.addProperty("tzone", 5.5);
    return body;
  }

  /**
   * Asks the replacement astrology API directly (the app is not involved), with the key that the
   * backend's config hands out: POST {astrologyUrl}{path} with this JSON body.
   */
  static JsonObject astrology(String path, JsonObject body) throws IOException {
    // The key always comes from stubs/seed.json, even when a test points the stubs at an edited
    // copy of the seed.
    JsonObject config = JsonParser.parseString(Files.readString(Path.of("stubs/seed.json"))).getAsJsonObject()
        .getAsJsonObject("config");
    HttpURLConnection connection = (HttpURLConnection) new URL(Stubs.start().astrologyUrl + path).openConnection();
    connection.setRequestMethod("POST");
    // The key is put after "Basic " as it stands, with no encoding added here.
    connection.setRequestProperty("authorization", "Basic " + config.get("Kundli_key").getAsString());
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setDoOutput(true);
    try (OutputStream out = connection.getOutputStream()) {
      out.write(body.toString().getBytes(StandardCharsets.UTF_8));
    }
    // HttpURLConnection throws an IOException here for an error status, so a refused call fails
    // the test rather than returning a body.
    try (InputStream in = connection.getInputStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }
}
