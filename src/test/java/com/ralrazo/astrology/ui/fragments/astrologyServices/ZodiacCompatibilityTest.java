/*
 * Checks that choosing two zodiac signs and submitting shows the compatibility percentage and
 * report that the stub astrology API gives for that pair. The expected values come from a direct
 * API call whose path holds the two sign names, sent with an empty JSON body. The test then polls
 * until the result view is shown and compares both texts with the API's fields.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices;

import static com.ralrazo.astrology.AppTestSupport.click;
import static com.ralrazo.astrology.AppTestSupport.clickText;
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
import org.robolectric.annotation.GraphicsMode;

/** Job 18: the compatibility of two zodiac signs. */
@RunWith(RobolectricTestRunner.class)
// the result shows once its animation has played to the end, which it does under native graphics
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZodiacCompatibilityTest {
  @Before
  public void startServers() {
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  @Test
  public void pickingTwoSignsShowsTheAstrologyApisCompatibilityOfThatPair() throws Exception {
    Activity home = openTile("Zodiac Compatibility", false);

    // the first tap picks the first sign, the second tap the partner's
    click(findText(home, "Aries"));
    click(findText(home, "Leo"));
    // Submits only after both picks; their order matters, since the API path below puts the first
    // pick first.
    clickText(home, "Submit");

    JsonObject expected = astrology("zodiac_compatibility/Aries/Leo", new JsonObject());
    // The screen adds a percent sign to the API's value, e.g. "83" shows as "83%".
    String percent = expected.get("compatibility_percentage").getAsString() + "%";
    // Allows 10 s, which has to cover both the request and the result animation.
    waitFor("the result", 10000, () -> findShown(home, R.id.love_match_result_percent_tv) != null);
    assertEquals(percent, ((TextView) findShown(home, R.id.love_match_result_percent_tv)).getText().toString());
    assertEquals(expected.get("compatibility_report").getAsString(),
        ((TextView) findShown(home, R.id.love_match_result_tv)).getText().toString());
  }
}
