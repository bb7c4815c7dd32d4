/*
 * Checks the panchang screen end to end. The report appears only once a place is picked, and its
 * sunrise and sunset must match what the stub astrology API returns for the same request. The test
 * drives Android's date picker dialog and answers the place-picker intent itself through the
 * shadow activity. It then asks the API directly through AstrologyTestSupport.astrology to build
 * the expected values. shown and clock turn screen text and API times into strings that can be
 * compared.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices;

import static com.ralrazo.astrology.AppTestSupport.click;
import static com.ralrazo.astrology.AppTestSupport.clickText;
import static com.ralrazo.astrology.AppTestSupport.findShown;
import static com.ralrazo.astrology.AppTestSupport.findText;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.astrology;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.birth;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.openTile;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.libraries.places.widget.Autocomplete;
import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 17: the panchang of a day at a place. */
@RunWith(RobolectricTestRunner.class)
public class PanchangTest {
  @Before
  public void startServers() {
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  /**
   * Gives the text of a shown TextView, or null when the view is not shown, so asserts can tell an
   * absent view from empty text.
   */
  static String shown(Activity home, int id) {
    TextView view = findShown(home, id);
    return view == null ? null : view.getText().toString();
  }

  /** The API's "HH:mm:ss" as the screen shows it. */
  static String clock(String time) throws Exception {
    // Parses the 24-hour API time and formats it as 12-hour with an AM/PM marker, e.g. "18:05:00"
    // becomes "06:05 PM". Both formats use the default locale.
    return new SimpleDateFormat("hh:mm a").format(new SimpleDateFormat("HH:mm:ss").parse(time));
  }

  @Test
  public void thePanchangOfThePickedDayAndPlaceIsTheAstrologyApis() throws Exception {
    Activity home = openTile("Panchang", false);

    // without a place there is nothing to ask for
    clickText(home, "Get Panchang");
    // The place is checked before any request is made: a toast appears and no report layout is
    // shown.
    assertEquals("Select a place", ShadowToast.getTextOfLatestToast());
    assertNull(findShown(home, R.id.panchang_report_ll));

    click(findShown(home, R.id.date_mcv));
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePickerDialog months are zero based, so month 0 is the first month, while the screen
    // shows day-month-year with the month counted from 1.
    date.updateDate(2026, 0, 14);
    click(date.getButton(DialogInterface.BUTTON_POSITIVE));
    assertEquals("14-01-2026", shown(home, R.id.date_mtv));

    click(findShown(home, R.id.location_mcv));
    // The place search goes out as an intent started for a result; the test answers it in place of
    // the autocomplete screen.
    Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
    assertEquals(Autocomplete.ACTION_AUTOCOMPLETE, picker.getAction());
    // The result carries the address and coordinates that the screen reads back into its place
    // field.
    shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent()
        .putExtra(Autocomplete.EXTRA_ADDRESS, "Varanasi, Uttar Pradesh")
        .putExtra(Autocomplete.EXTRA_LATITUDE, 25.3176)
        .putExtra(Autocomplete.EXTRA_LONGITUDE, 82.9739));
    // Lets the result be delivered and the place stored before the button is tapped again.
    AppTestSupport.settle(300);
    clickText(home, "Get Panchang");

    waitFor("the panchang", 10000, () -> findShown(home, R.id.panchang_report_ll) != null);
    // Rebuilds the app's request: noon of the picked day at the picked coordinates.
    JsonObject body = birth(14, 1, 2026, 12, 0, 25.3176, 82.9739);
    // Replaces birth's fixed 5.5 with the default zone's raw offset in hours, e.g. 19800000 ms /
    // 3600000 gives 5.5. The raw offset leaves daylight saving out.
    body.addProperty("tzone", TimeZone.getDefault().getRawOffset() / 3600000.0);
    JsonObject expected = astrology("advanced_panchang", body);
    // Passed through clock so the API's 24-hour times match the screen's 12-hour text.
    assertEquals(clock(expected.get("sunrise").getAsString()), shown(home, R.id.sunrise_mtv));
    assertEquals(clock(expected.get("sunset").getAsString()), shown(home, R.id.sunset_mtv));
    assertNotNull(findText(home, "Varanasi, Uttar Pradesh"));
  }
}
