/*
 * Drives the horoscope screen under Robolectric and checks the personal-life text it shows against
 * the astrology API's answer for the same period and sign, which personalLife asks for directly.
 * The test first reads Aries for today with no tap. It then changes the sign, then the period, and
 * finally checks that a newly tapped sign keeps the period already chosen. Each check polls for up
 * to ten seconds, because the screen fills its text only after its own request answers.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices;

import static com.ralrazo.astrology.AppTestSupport.click;
import static com.ralrazo.astrology.AppTestSupport.findShown;
import static com.ralrazo.astrology.AppTestSupport.findText;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.astrology;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.openTile;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the horoscope of a sign, for today and tomorrow. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {
  @Before
  public void startServers() {
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  /** The personal-life line the astrology API gives for this period and sign. */
  static String personalLife(String period, String sign) throws Exception {
    // Period and sign make up the path, so "sun_sign_prediction/daily/next" and "taurus" give
    // "sun_sign_prediction/daily/next/taurus?timezone=0"; the empty JSON object is the request
    // body.
    JsonObject answer = astrology(period + "/" + sign + "?timezone=0", new JsonObject());
    return answer.getAsJsonObject("prediction").get("personal_life").getAsString();
  }

  static String shown(Activity home, int id) {
    TextView view = findShown(home, id);
    // Returns null when the view is not shown, so the waitFor predicates, which call equals on the
    // expected string, stay false instead of throwing.
    return view == null ? null : view.getText().toString();
  }

  @Test
  public void pickingASignAndTomorrowShowsTheAstrologyApisPredictionForThem() throws Exception {
    Activity home = openTile("Horoscope", false);

    // Aries, today, without a tap
    String ariesToday = personalLife("sun_sign_prediction/daily", "aries");
    waitFor("Aries today", 10000, () -> ariesToday.equals(shown(home, R.id.personal_detail_tv)));

    click(findText(home, "Taurus"));
    // The header switches to the tapped sign at once, with no wait, while the prediction below it
    // comes later.
    assertEquals("Taurus", shown(home, R.id.tv_zodiac_name));
    String taurusToday = personalLife("sun_sign_prediction/daily", "taurus");
    waitFor("Taurus today", 10000, () -> taurusToday.equals(shown(home, R.id.personal_detail_tv)));

    // Checking Tomorrow switches the request to the "/next" path; the sign stays Taurus.
    click(findShown(home, R.id.rb_tomorrow));
    String taurusTomorrow = personalLife("sun_sign_prediction/daily/next", "taurus");
    waitFor("Taurus tomorrow", 10000, () -> taurusTomorrow.equals(shown(home, R.id.personal_detail_tv)));

    // a sign tapped while Tomorrow is checked shows its tomorrow
    click(findText(home, "Aries"));
    String ariesTomorrow = personalLife("sun_sign_prediction/daily/next", "aries");
    waitFor("Aries tomorrow", 10000, () -> ariesTomorrow.equals(shown(home, R.id.personal_detail_tv)));
  }
}
