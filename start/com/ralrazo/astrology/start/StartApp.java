/*
 * The start command: starts the replacement servers (stubs/server), points the app's settings at
 * them, launches the app's launcher activity under Robolectric as Android would (the launch intent
 * of the package), runs the main looper until the first screen has loaded, prints the texts that
 * the screen shows and saves a PNG of it.
 *
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.png=target/start.png]
 */
package com.ralrazo.astrology.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralrazo.astrology.stubs.Stubs;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    // The previous handler is kept and called after the print, so a crash is shown with its thread
    // name and still handled as before.
    Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      System.err.println("FATAL EXCEPTION in " + thread.getName());
      e.printStackTrace();
      if (crashHandler != null) crashHandler.uncaughtException(thread, e);
    });
    // With -Dstart.logcat=true, Robolectric's log goes to standard output.
    if (Boolean.getBoolean("start.logcat")) org.robolectric.shadows.ShadowLog.stream = System.out;
    Stubs stubs = Stubs.start();
    System.out.println("replacement servers: " + stubs.apiUrl + " " + stubs.astrologyUrl + " " + stubs.chatUrl);
    Activity activity = launch();
    List<String> texts = new ArrayList<>();
    visibleTexts(activity.getWindow().getDecorView(), texts);
    System.out.println("first screen: " + activity.getClass().getName());
    for (String text : texts) System.out.println("  " + text);
    String png = System.getProperty("start.png", "target/start.png");
    savePng(activity.getWindow().getDecorView(), png);
    System.out.println("screenshot: " + png);
  }

  /** Launches the package's launcher activity and runs the main looper until it settles. */
  public static Activity launch() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    // Null when the manifest names no launcher activity, which fails on the next line.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    @SuppressWarnings("unchecked")
    Class<? extends Activity> launcher =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity activity = start(launcher, intent).get();
    // Eight seconds of wall time, for the first screen's network answers to arrive.
    settle(8000);
    return activity;
  }

  /**
   * Starts an activity in Android's order: create, start and resume, then the messages that these
   * posted, then the window's first layout. (Robolectric's setup() lays the window out before
   * those messages run, so a value posted in onCreate reached fragments after their first one.)
   */
  public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
    // Runs the messages posted by create, start and resume before visible() lays out the window.
    shadowOf(Looper.getMainLooper()).idle();
    return controller.visible();
  }

  /**
   * Runs the main looper while background work (network, coroutines) posts back to it; the
   * device clock moves on with the time waited, so delayed work (timers, delay()) comes due.
   */
  public static void settle(long millis) throws InterruptedException {
    // The wait is measured in wall time, because background threads run in real time.
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      // Each round moves the device clock by 50 ms and then sleeps 50 ms, so device time keeps
      // pace with real time.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(50);
    }
    // A last idle runs whatever is already due, without moving the clock.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The texts of the TextViews that are shown, in layout order. */
  public static void visibleTexts(View view, List<String> out) {
    // A hidden view's whole subtree is skipped.
    if (!view.isShown()) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      // Blank texts are dropped and the rest are trimmed.
      if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) visibleTexts(group.getChildAt(i), out);
    }
  }

  static void savePng(View root, String path) throws Exception {
    // At least 1 x 1, because createBitmap throws for a zero width or height, as with a window not
    // yet laid out.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(path)) {
      // PNG is lossless, so the quality argument is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
