/*
 * Exercises the kundli and kundli-match screens end to end. Profiles are added either through the
 * add-profile sheet (fillNewProfile) or straight on the backend, then picked in the profile row
 * and submitted. Each report the app shows is compared with the astrology API's answer for the
 * same birth data, which birth(day, month, year, hour, minute, lat, lon) builds. The tests rely on
 * the seed client's one profile, Asha, being listed first; stubs start before each test and
 * everything is closed after it.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices;

import static com.ralrazo.astrology.AppTestSupport.click;
import static com.ralrazo.astrology.AppTestSupport.clickId;
import static com.ralrazo.astrology.AppTestSupport.clickText;
import static com.ralrazo.astrology.AppTestSupport.findShown;
import static com.ralrazo.astrology.AppTestSupport.findText;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.waitFor;
import static com.ralrazo.astrology.AppTestSupport.texts;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.astrology;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.birth;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.dialogRoot;
import static com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyTestSupport.openTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Collections;
import java.util.List;

import com.google.android.libraries.places.widget.Autocomplete;
import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 14: the kundli report for a birth profile the user keeps with the backend. */
@RunWith(RobolectricTestRunner.class)
public class KundliTest {
  @Before
  public void startServers() {
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  /**
   * Fills the add-profile sheet as a user does (names, the date and time pickers, the place
   * picker) and submits it; returns the sheet.
   */
  static View fillNewProfile(Activity home, String first, String last, int year, int month, int day, int hour, int minute,
      String place, double lat, double lon) throws Exception {
    // The sheet's root is taken before any picker opens, because afterwards the latest dialog is
    // the date or time picker rather than the sheet.
    View sheet = dialogRoot();
    ((EditText) findShown(sheet, ResourceIds.first_name_etv)).setText(first);
    ((EditText) findShown(sheet, ResourceIds.last_name_etv)).setText(last);
    click(findShown(sheet, ResourceIds.gender_female_rb));

    click(findShown(sheet, ResourceIds.birthdatee_field));
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePickerDialog months are zero-based, so the caller's calendar month 4 (April) is passed
    // as 3.
    date.updateDate(year, month - 1, day);
    click(date.getButton(DialogInterface.BUTTON_POSITIVE));

    click(findShown(sheet, ResourceIds.time_field));
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(hour, minute);
    click(time.getButton(DialogInterface.BUTTON_POSITIVE));

    click(findShown(sheet, ResourceIds.birthlocation_details_popup_tv));
    // Tapping the place field starts the place-autocomplete activity for a result. The test checks
    // its action, then hands back the address and coordinates as that activity's result, the way
    // the real picker would.
    Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
    assertEquals(Autocomplete.ACTION_AUTOCOMPLETE, picker.getAction());
    shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent()
        .putExtra(Autocomplete.EXTRA_ADDRESS, place)
        .putExtra(Autocomplete.EXTRA_LATITUDE, lat)
        .putExtra(Autocomplete.EXTRA_LONGITUDE, lon));
    // Gives the delivered place time to reach the sheet before Submit is tapped.
    AppTestSupport.settle(300);
    click(findShown(sheet, ResourceIds.submit_details_tv));
    return sheet;
  }

  @Test
  public void addingABirthProfileSavesItWithTheBackendAndTheKundliShowsThatProfilesReport() throws Exception {
    Activity home = openTile("Kundli", true);
    waitFor("the saved profiles", 10000, () -> findText(home, "Asha") != null);

    // the first box of the row adds a profile
    ViewGroup profiles = findShown(home, ResourceIds.my_user_profiles_rv);
    click(profiles.getChildAt(0));
    fillNewProfile(home, "Ravi", "Kumar", 1990, 4, 12, 9, 5, "Jaipur, Rajasthan", 26.9124, 75.7873);

    // the sheet closes and the row, fetched again from the backend, holds the new profile as saved
    waitFor("the new profile in the row", 10000, () -> findText(home, "Ravi") != null);
    // The sheet was given 12 April 1990 at 09:05, and the row shows it as day-month-year with a
    // 12-hour time. The texts(home) message lists every shown text if the assertion fails.
    assertNotNull(texts(home).toString(), findText(home, "DOB: 12-04-1990"));
    assertNotNull(texts(home).toString(), findText(home, "TOB: 09:05 AM"));
    assertNotNull(findText(home, "Jaipur, Rajasthan"));

    click(findText(home, "Ravi"));
    clickText(home, "Submit");
    waitFor("the kundli details", 10000, () -> findText(home, "Kundli Details") != null
        && findText(home, "Sign") != null);
    // the report is the one the astrology API gives for the birth data entered in the sheet
    JsonObject expected = astrology("astro_details", birth(12, 4, 1990, 9, 5, 26.9124, 75.7873));
    List<String> details = AppTestSupport.listTexts(findShown(home, ResourceIds.my_details_result_rv));
    // In the details list each value comes just before its label, so the value for "Sign" sits at
    // indexOf("Sign") - 1. The API's key is spelt "Naksahtra", while the screen's label is
    // "Nakshatra".
    assertEquals(expected.get("sign").getAsString(), details.get(details.indexOf("Sign") - 1));
    assertEquals(expected.get("Naksahtra").getAsString(), details.get(details.indexOf("Nakshatra") - 1));

    clickText(home, "Dosha Report");
    String manglik = astrology("manglik", birth(12, 4, 1990, 9, 5, 26.9124, 75.7873)).get("manglik_report").getAsString();
    waitFor("the manglik report", 10000, () -> findText(home, manglik) != null);
    clickText(home, "Charts");
    waitFor("the four charts", 10000, () -> findText(home, "Moon Chart") != null);

    // back on the form, the profile picked next is the one marked, and its report holds only its own rows
    home.onBackPressed();
    // Waits for the form to come back before the row is searched.
    AppTestSupport.settle(1000);
    ViewGroup row = findShown(home, ResourceIds.my_user_profiles_rv);
    click(findText(row, "Asha"));
    // Tapping Asha must move the mark off Ravi, the profile the first report was made for.
    assertTrue(marked(row, "Asha"));
    assertFalse(marked(row, "Ravi"));
    clickText(home, "Submit");
    waitFor("the second kundli", 10000, () -> findShown(home, ResourceIds.my_panchang_result_rv) != null
        && AppTestSupport.listTexts(findShown(home, ResourceIds.my_panchang_result_rv)).contains("Tithi"));
    AppTestSupport.settle(1000);
    JsonObject asha = birth(14, 8, 1992, 6, 45, 18.5204, 73.8567);
    details = AppTestSupport.listTexts(findShown(home, ResourceIds.my_details_result_rv));
    // Exactly one "Sign" row is expected, so the second report has to replace the first report's
    // rows rather than add to them.
    assertEquals(details.toString(), 1, Collections.frequency(details, "Sign"));
    assertEquals(astrology("astro_details", asha).get("sign").getAsString(), details.get(details.indexOf("Sign") - 1));
    List<String> panchang = AppTestSupport.listTexts(findShown(home, ResourceIds.my_panchang_result_rv));
    // The panchang list follows the same value-before-label layout and the same rule of exactly
    // one row per label.
    assertEquals(panchang.toString(), 1, Collections.frequency(panchang, "Tithi"));
    assertEquals(astrology("basic_panchang", asha).get("tithi").getAsString(), panchang.get(panchang.indexOf("Tithi") - 1));
    // Asha's birth date, 14 August 1992, must appear in the panchang as 1992-08-14.
    assertTrue(panchang.toString(), panchang.contains("1992-08-14"));
    clickText(home, "Predictions");
    waitFor("the predictions", 10000, () -> findShown(home, ResourceIds.my_kundli_predcition_rv) != null
        && AppTestSupport.listTexts(findShown(home, ResourceIds.my_kundli_predcition_rv)).contains("Luck"));
    AppTestSupport.settle(1000);
    List<String> predictions = AppTestSupport.listTexts(findShown(home, ResourceIds.my_kundli_predcition_rv));
    // The predictions list likewise has to hold exactly one "Luck" row after a second report.
    assertEquals(predictions.toString(), 1, Collections.frequency(predictions, "Luck"));
  }

  /** Whether the profile box with this name in the row shows the picked mark: its tick, not faded. */
  private static boolean marked(ViewGroup row, String name) {
    // Climbs from the name's text view up to the direct child of the row, which is the whole
    // profile box, then requires both the shown tick icon and full opacity. findText must find the
    // name inside row for the climb to reach it.
    View box = findText(row, name);
    while (box.getParent() != row) box = (View) box.getParent();
    return box.findViewById(ResourceIds.user_profile_selected_icn_iv).isShown()
        && box.findViewById(ResourceIds.user_profile_item_mcv).getAlpha() == 1f;
  }
  @Test
  public void aKundliMatchShowsTheReportsOfBothPickedProfilesSideBySide() throws Exception {
    // the client keeps a second birth profile, saved from another device
    String token = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    AppTestSupport.backend("default?Method=user_profile_info_add&LedgerId=101&LedgerInfoId=0&FirstName=Ravi&LastName=Kumar"
        + "&BirthDate=1990-04-12&BirthTime=09:05:00&BirthPlace=Jaipur&BirthPlaceLat=26.9124&BirthPlaceLon=75.7873&Gender=Male", token);
    Activity home = openTile("Kundli Match", true);
    waitFor("the partner profiles", 10000, () -> findShown(home, ResourceIds.partner_user_profiles_rv) != null
        && findText(findShown(home, ResourceIds.partner_user_profiles_rv), "Ravi") != null);

    // Asha, the first profile, is preselected as the user's own; Ravi is picked as the partner
    click(findText(findShown(home, ResourceIds.partner_user_profiles_rv), "Ravi"));
    clickText(home, "Submit");

    waitFor("both reports", 10000, () -> findShown(home, ResourceIds.partner_details_result_rv) != null
        && AppTestSupport.listTexts(findShown(home, ResourceIds.partner_details_result_rv)).contains("Sign"));
    List<String> rows = AppTestSupport.listTexts(findShown(home, ResourceIds.partner_details_result_rv));
    JsonObject asha = astrology("astro_details", birth(14, 8, 1992, 6, 45, 18.5204, 73.8567));
    JsonObject ravi = astrology("astro_details", birth(12, 4, 1990, 9, 5, 26.9124, 75.7873));
    // Both Nakshatra values appear in the one partner list, which shows both reports side by side.
    assertTrue(rows.toString(), rows.contains(asha.get("Naksahtra").getAsString()));
    assertTrue(rows.toString(), rows.contains(ravi.get("Naksahtra").getAsString()));
  }
  @Test
  public void aMatchNeedsTwoProfilesAndTheSheetKeepsANameOfFewerThanThreeLetters() throws Exception {
    Activity home = openTile("Kundli Match", true);
    waitFor("the saved profile", 10000, () -> findText(home, "Asha") != null);

    // the seed client keeps one profile only: there is no partner to match
    clickText(home, "Submit");
    // With a single saved profile, Submit only shows this toast, and the profile row stays on
    // screen.
    assertEquals("You must have at least two selected profiles", ShadowToast.getTextOfLatestToast());
    assertNotNull(findShown(home, ResourceIds.my_user_profiles_rv));

    click(((ViewGroup) findShown(home, ResourceIds.my_user_profiles_rv)).getChildAt(0));
    // "Al" has two letters, fewer than three. The sheet keeps it and puts the error on the
    // first-name field, and the backend still lists one profile, so nothing was saved.
    View sheet = fillNewProfile(home, "Al", "", 1990, 4, 12, 9, 5, "Jaipur, Rajasthan", 26.9124, 75.7873);
    AppTestSupport.settle(1000);
    EditText name = findShown(sheet, ResourceIds.first_name_etv);
    assertEquals("Enter valid Name", String.valueOf(name.getError()));
    JsonObject saved = AppTestSupport.backend("default?Method=user_profile_info_list&LedgerId=101",
        AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE));
    assertEquals(1, saved.getAsJsonArray("data").size());
  }

  @Test
  public void theTimePickerClosesWhenTheScreenTurns() throws Exception {
    Activity home = openTile("Kundli", true);
    waitFor("the saved profiles", 10000, () -> findText(home, "Asha") != null);
    click(((ViewGroup) findShown(home, ResourceIds.my_user_profiles_rv)).getChildAt(0));
    click(findShown(dialogRoot(), ResourceIds.time_field));
    assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
    // Recreating the activity stands for the screen turning; afterwards no TimePickerDialog may
    // still be showing.
    AppTestSupport.recreate(home);
    assertNull(AppTestSupport.showing(dialog -> dialog instanceof TimePickerDialog));
  }
}
