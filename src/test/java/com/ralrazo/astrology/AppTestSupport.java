package com.ralrazo.astrology;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrazo.astrology.start.StartApp;
import com.ralrazo.astrology.stubs.Stubs;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

/**
 * What the app's tests share: fresh replacement servers, the app started as Android starts it,
 * a seed user signed in through the app's own sign-in screens, and finding and clicking the views
 * that a user sees. Use:
 *
 *   {@literal @}Before public void start() { stubs = AppTestSupport.stubs(); }
 *   {@literal @}After public void close() { AppTestSupport.closeAll(); }
 *   Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
 *
 * closeAll matters: the app keeps some LiveData in static holders, and an activity left open
 * would go on reacting to them in the next test.
 */
public final class AppTestSupport {
  /** Seed client (stubs/seed.json, LedgerId 101). */
  public static final String CLIENT_MOBILE = "9000000001";
  /** Seed astrologer (LedgerId 201). */
  public static final String ASTROLOGER_MOBILE = "9000000201";

  private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

  private AppTestSupport() {}

  /** The replacement servers, started once per JVM and put back to the seed data. */
  public static Stubs stubs() {
    started.clear();
    Stubs stubs = Stubs.start();
    stubs.reset();
    return stubs;
  }

  /** Starts the app at its launcher activity (HomeActivityNew) and lets its first screen load. */
  public static Activity launch() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    return relaunch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
  }

  /**
   * Closes every activity that these helpers started, as when the user leaves the app, and
   * starts it again at its launcher activity.
   */
  public static Activity restart() throws Exception {
    closeAll();
    return launch();
  }

  /** Closes (pauses, stops, destroys) every activity that these helpers started. */
  public static void closeAll() {
    for (ActivityController<? extends Activity> controller : started) {
      if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
    }
    started.clear();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Signs in through the app's own screens, as a user does: the profile tab's "Log in or sign up",
   * the mobile number, Continue, the code that the backend issued (Stubs.otp), Continue. Returns
   * the activity that shows afterwards: the same one for a client, the restarted HomeActivityNew
   * for an astrologer.
   */
  public static Activity signIn(Activity home, String mobile) throws Exception {
    clickId(home, ResourceIds.nav_profile);
    clickText(home, "Log in or sign up");
    settleUntil("the sign-in screen", 5000, () -> findShown(home, ResourceIds.phone_et) != null);
    EditText phone = findShown(home, ResourceIds.phone_et);
    phone.setText(mobile);
    clickId(home, ResourceIds.send_otp_btn_tv);
    settleUntil("the code screen", 10000, () -> findShown(home, ResourceIds.input_otp) != null);
    EditText code = findShown(home, ResourceIds.input_otp);
    code.setText(Stubs.start().otp(mobile));
    clickId(home, ResourceIds.verify_otp_mbtn);
    settleUntil("the signed-in home screen", 10000,
        () -> home.isFinishing() || findShown(home, ResourceIds.input_otp) == null);
    if (!home.isFinishing()) {
      settle(1000);
      return home;
    }
    Intent restart = shadowOf(home).getNextStartedActivity();
    assertNotNull("the app restarts its home screen", restart);
    return relaunch(restart);
  }

  /** Starts the activity that this intent names, as Android does for startActivity, and settles. */
  public static Activity relaunch(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> controller = StartApp.start(type, intent);
    started.add(controller);
    settle(8000);
    return controller.get();
  }

  /**
   * Recreates this activity (started by these helpers) as Android does after a rotation, with its
   * saved state, and settles; returns the new activity.
   */
  public static Activity recreate(Activity activity) throws Exception {
    for (ActivityController<? extends Activity> controller : started) {
      if (controller.get() == activity) {
        controller.recreate();
        settle(3000);
        return controller.get();
      }
    }
    throw new IllegalArgumentException("not started by these helpers: " + activity);
  }

  /** The recreated home screen shows its event banner again: waits for it and closes it, as the user does. */
  public static void closeEventBanner() throws InterruptedException {
    Predicate<Dialog> banner = dialog -> dialog.findViewById(ResourceIds.cancel_iv) != null;
    settleUntil("the event banner", 5000, () -> showing(banner) != null);
    click(showing(banner).findViewById(ResourceIds.cancel_iv));
  }

  /** Whether a shown dialog holds the app's list picker (country_picker_rv), as its picker dialogs do. */
  public static boolean pickerShows() {
    return showing(dialog -> dialog.findViewById(ResourceIds.country_picker_rv) != null) != null;
  }

  /** The first dialog that shows now and matches, or null. */
  public static Dialog showing(Predicate<Dialog> which) {
    return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing() && which.test(dialog)).findFirst().orElse(null);
  }

  /**
   * Calls the replacement backend directly, as another device or the other party would (the app
   * under test is not involved): POST {apiUrl}{pathAndQuery}, with "Bearer token" when token is
   * not null. Returns the JSON answer.
   */
  public static JsonObject backend(String pathAndQuery, String token) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(Stubs.start().apiUrl + pathAndQuery).openConnection();
    connection.setRequestMethod("POST");
    if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
    connection.setDoOutput(true);
    connection.getOutputStream().close();
    try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  /** Signs this seed user in on the backend directly (lf_login, lf_verify) and returns the bearer token. */
  public static String backendToken(String mobile) throws IOException {
    backend("index?Method=lf_login&CountryCode=%2B91&Mobile=" + mobile + "&Platform=1&Role=1", null);
    JsonObject verified = backend("index?Method=lf_verify&CountryCode=%2B91&Mobile=" + mobile
        + "&Platform=1&Role=1&OTP=" + Stubs.start().otp(mobile) + "&FCM=", null);
    return verified.getAsJsonObject("data").get("AccessTokenApp").getAsString();
  }

  /** Runs the main looper for this long while background work posts back to it. */
  public static void settle(long millis) throws InterruptedException {
    StartApp.settle(millis);
  }

  /** Runs the main looper until the condition holds; fails after timeoutMillis. */
  public static void settleUntil(String what, long timeoutMillis, BooleanSupplier condition)
      throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
      Thread.sleep(50);
    }
  }

  /** The texts that the activity's window shows, in layout order. */
  public static List<String> texts(Activity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  /** The texts shown in this view and below it, in layout order. */
  public static List<String> texts(View root) {
    List<String> out = new ArrayList<>();
    StartApp.visibleTexts(root, out);
    return out;
  }

  /** The texts of every item of the list, scrolling it item by item as a user does. */
  public static List<String> listTexts(RecyclerView list) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      View item = scrollTo(list, i);
      if (item != null) out.addAll(texts(item));
    }
    return out;
  }

  /** Scrolls the list to this item as a user does, lays it out, and returns its view (or null). */
  public static View scrollTo(RecyclerView list, int position) {
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    return holder == null ? null : holder.itemView;
  }

  /** The shown TextView whose text is this one, or null. */
  public static TextView findText(Activity activity, String text) {
    return findText(activity.getWindow().getDecorView(), text);
  }

  public static TextView findText(View root, String text) {
    if (!root.isShown()) return null;
    if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
      return (TextView) root;
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The shown view with this id (ResourceIds.*), or null. */
  public static <T extends View> T findShown(Activity activity, int id) {
    return findShown(activity.getWindow().getDecorView(), id);
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T findShown(View root, int id) {
    if (!root.isShown()) return null;
    if (root.getId() == id) return (T) root;
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findShown(group.getChildAt(i), id);
        if (found != null) return (T) found;
      }
    }
    return null;
  }

  /** Clicks the shown view with this text (or its nearest clickable parent) and settles. */
  public static void clickText(Activity activity, String text) throws InterruptedException {
    TextView view = findText(activity, text);
    assertNotNull("no shown view with text \"" + text + "\" in " + texts(activity), view);
    click(view);
  }

  /** Clicks the shown view with this id and settles. */
  public static void clickId(Activity activity, int id) throws InterruptedException {
    View view = findShown(activity, id);
    assertNotNull("no shown view " + activity.getResources().getResourceEntryName(id), view);
    click(view);
  }

  /** Drags a finger down over the view from its top, as for pull-to-refresh, and settles. */
  public static void swipeDown(View view) throws InterruptedException {
    // view animations run as the frames are drawn (drawFrame), as on a device
    ShadowView.setUseRealViewAnimations(true);
    try {
      drag(view);
    } finally {
      ShadowView.setUseRealViewAnimations(false);
    }
  }

  private static void drag(View view) throws InterruptedException {
    float x = view.getWidth() / 2f;
    long down = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
    for (int y = 10; y <= view.getHeight(); y += 20) {
      view.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + view.getHeight() + 20, MotionEvent.ACTION_UP, x, view.getHeight(), 0));
    // the spinner's animation runs as frames are drawn, and the refresh starts when it ends
    for (int i = 0; i < 10; i++) {
      settle(100);
      drawFrame(view.getRootView());
    }
    settle(300);
  }

  /**
   * Draws one frame of the window, as the device's renderer does (Robolectric draws none), so
   * view animations move on with the clock.
   */
  public static void drawFrame(View root) {
    try {
      Field attachInfo = View.class.getDeclaredField("mAttachInfo");
      attachInfo.setAccessible(true);
      Object info = attachInfo.get(root);
      Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
      drawingTime.setAccessible(true);
      drawingTime.setLong(info, SystemClock.uptimeMillis());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    Bitmap frame = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(frame));
  }

  /** Clicks the view, or its nearest clickable parent, as a tap does, and settles briefly. */
  public static void click(View view) throws InterruptedException {
    View target = view;
    while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
    target.performClick();
    settle(300);
  }
}
