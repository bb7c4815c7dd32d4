/*
 * Covers sign-in with a mobile number and a one-time code against stubbed servers. The code is
 * requested from the profile tab, read back from the stubs with stubs.otp, and typed in. The tests
 * check what a signed-in client sees and that it lasts across a restart, that an astrologer lands
 * on the professional dashboard, that a wrong code and a short number are refused, that a token
 * the backend forgets ends the session, and that a picker closes when the screen turns.
 */
package com.ralrazo.astrology.ui.fragments.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.stubs.Stubs;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: sign-in with a mobile number and the code that the backend sends (lf_login, lf_verify). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
  /**
   * Kept from the setup so that tests can read the issued codes and reset the backend.
   */
  private Stubs stubs;

  @Before
  public void startServers() {
    stubs = AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  /** The profile tab's sign-in link, the number and Continue; returns when the code screen shows. */
  private static void askForCode(Activity home, String mobile) throws Exception {
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    AppTestSupport.clickText(home, "Log in or sign up");
    EditText phone = AppTestSupport.findShown(home, ResourceIds.phone_et);
    phone.setText(mobile);
    AppTestSupport.clickId(home, ResourceIds.send_otp_btn_tv);
    // The code screen appears only after the backend answers, so this polls for the code field
    // instead of asserting at once.
    AppTestSupport.settleUntil("the code screen", 10000, () -> AppTestSupport.findShown(home, ResourceIds.input_otp) != null);
  }

  @Test
  public void aClientSignsInWithTheCodeAndStaysSignedInAcrossRestarts() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);

    // the profile tab now shows the seed user; the toolbar shows the balance, an authorised call
    List<String> texts = AppTestSupport.texts(home);
    assertTrue(texts.toString(), texts.contains("Asha Verma"));
    // The balance comes from a call that needs the session's token, so seeing it shows that the
    // session is authorised.
    assertTrue(texts.toString(), texts.contains("₹ 500.0"));

    home = AppTestSupport.restart();
    // The balance still shows after the restart, so the stored session was reused without signing
    // in again.
    assertNotNull(AppTestSupport.texts(home).toString(), AppTestSupport.findText(home, "₹ 500.0"));
  }

  @Test
  public void anAstrologerSignInRestartsTheHomeScreenOnTheProfessionalDashboard() throws Exception {
    Activity home = AppTestSupport.launch();
    Activity restarted = AppTestSupport.signIn(home, AppTestSupport.ASTROLOGER_MOBILE);

    // An astrologer's sign-in finishes the first home activity and starts a new one of the same
    // class, and that new one has no astrology-services tab.
    assertTrue(home.isFinishing());
    assertEquals(HomeActivityNew.class, restarted.getClass());
    assertNotNull(AppTestSupport.findText(restarted, "Payouts"));
    assertNull(AppTestSupport.findShown(restarted, ResourceIds.nav_astrology_services));
  }

  @Test
  public void aWrongCodeIsRefusedWithTheBackendsMessage() throws Exception {
    Activity home = AppTestSupport.launch();
    askForCode(home, AppTestSupport.CLIENT_MOBILE);
    String code = stubs.otp(AppTestSupport.CLIENT_MOBILE);

    EditText input = AppTestSupport.findShown(home, ResourceIds.input_otp);
    // Any code that differs from the issued one serves as the wrong code: "1111", or "2222" when
    // "1111" is the issued code.
    input.setText(code.equals("1111") ? "2222" : "1111");
    AppTestSupport.clickId(home, ResourceIds.verify_otp_mbtn);
    AppTestSupport.settle(2000);

    assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
    assertNotNull("the code screen stays", AppTestSupport.findShown(home, ResourceIds.input_otp));
    // the issued code still signs in
    input.setText(code);
    AppTestSupport.settle(1000);
    AppTestSupport.clickId(home, ResourceIds.verify_otp_mbtn);
    AppTestSupport.settleUntil("the signed-in home", 10000, () -> AppTestSupport.findText(home, "₹ 500.0") != null);
  }

  @Test
  public void aNumberThatIsNotTenDigitsGetsNoCode() throws Exception {
    Activity home = AppTestSupport.launch();
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    AppTestSupport.clickText(home, "Log in or sign up");
    EditText phone = AppTestSupport.findShown(home, ResourceIds.phone_et);
    // Nine digits, one short of ten. stubs.otp returning null then shows that no code was ever
    // requested.
    phone.setText("900000001");
    AppTestSupport.clickId(home, ResourceIds.send_otp_btn_tv);
    AppTestSupport.settle(2000);

    assertEquals("Phone Number is not valid", ShadowToast.getTextOfLatestToast());
    assertNull(stubs.otp("900000001"));
    assertNull(AppTestSupport.findShown(home, ResourceIds.input_otp));
  }

  @Test
  public void aSessionTheBackendNoLongerKnowsEndsWithTheSessionExpiredMessage() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    AppTestSupport.clickId(home, ResourceIds.nav_user_home);
    AppTestSupport.settle(1500);

    stubs.reset(); // the backend forgets the session's token: the next authorised call gets 401
    // Pulling to refresh makes the next authorised call; its 401 triggers the logout, and the test
    // waits for the home activity to finish.
    AppTestSupport.swipeDown(AppTestSupport.findShown(home, ResourceIds.home_frag_srl));
    AppTestSupport.settleUntil("the logout", 10000, home::isFinishing);

    assertEquals("Your session has expired. Please log in again", ShadowToast.getTextOfLatestToast());
    // The logout restarts the home activity; relaunching that intent gives a signed-out home,
    // whose profile tab offers sign-in again.
    Intent restart = shadowOf(home).getNextStartedActivity();
    assertEquals(HomeActivityNew.class.getName(), restart.getComponent().getClassName());
    Activity signedOut = AppTestSupport.relaunch(restart);
    AppTestSupport.clickId(signedOut, ResourceIds.nav_profile);
    assertNotNull(AppTestSupport.findText(signedOut, "Log in or sign up"));
  }

  @Test
  public void theDialCodePickerClosesWhenTheScreenTurns() throws Exception {
    Activity home = AppTestSupport.launch();
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    AppTestSupport.clickText(home, "Log in or sign up");
    AppTestSupport.settleUntil("the sign-in screen", 5000, () -> AppTestSupport.findShown(home, ResourceIds.phone_et) != null);
    AppTestSupport.clickId(home, ResourceIds.country_code_et);
    assertTrue(AppTestSupport.pickerShows());
    // Recreating the activity stands for the screen turning, and the dial-code picker must not
    // survive it.
    AppTestSupport.recreate(home);
    assertFalse(AppTestSupport.pickerShows());
  }
}
