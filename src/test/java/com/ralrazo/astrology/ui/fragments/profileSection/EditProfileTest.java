/*
 * Edits the signed-in user's profile on the edit screen, then reads the saved record back from the
 * backend with ledger_profile. The client test changes name, state and city through the list
 * pickers, and the astrologer test adds a language. pick returns the rows a picker offered, which
 * shows that the city list follows the state just picked. The stubs are closed and reset after
 * each test.
 */
package com.ralrazo.astrology.ui.fragments.profileSection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.stubs.Stubs;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 28: editing the profile: name, state and city (state, city), saved with ledger_profile_update. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
  private Stubs stubs;

  @Before
  public void startServers() {
    stubs = AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
    stubs.reset();
  }

  /** Opens the edit screen from the pencil on the profile tab. */
  private static void openEditor(Activity home) throws Exception {
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    AppTestSupport.clickId(home, ResourceIds.profile_edit_iv);
    AppTestSupport.settle(1500);
  }

  /** Opens the picker behind this card, taps these rows and confirms; returns the rows it offered. */
  private static List<String> pick(Activity home, int card, String... rows) throws Exception {
    AppTestSupport.clickId(home, card);
    AppTestSupport.settle(500);
    // The card opens a picker dialog, whose rows are read from the latest dialog's window; several
    // rows may be tapped before OK.
    Dialog picker = ShadowDialog.getLatestDialog();
    View window = picker.getWindow().getDecorView();
    // The offered rows are read before any tap, so they list the picker as it first showed.
    List<String> offered = AppTestSupport.texts(window.findViewById(ResourceIds.country_picker_rv));
    for (String row : rows) AppTestSupport.click(AppTestSupport.findText(window, row));
    AppTestSupport.click(window.findViewById(ResourceIds.btn_ok));
    return offered;
  }

  private static JsonObject profile(long ledgerId) throws Exception {
    // The profile is read with no token, and only its "data" object is returned.
    return AppTestSupport.backend("index?Method=ledger_profile&LedgerId=" + ledgerId, null).getAsJsonObject("data");
  }

  @Test
  public void aClientChangesNameStateAndCity() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    openEditor(home);
    List<String> shown = AppTestSupport.texts(home);
    assertTrue(shown.toString(), shown.containsAll(List.of("Edit Profile", "Asha Verma", "9000000001", "Maharashtra", "Pune")));

    EditText name = AppTestSupport.findShown(home, ResourceIds.name_mtv);
    name.setText("Asha V. Rao");
    assertEquals(List.of("Maharashtra", "Karnataka"), pick(home, ResourceIds.state_mcv, "Karnataka"));
    // After Karnataka is picked, only Bengaluru is offered, so the city list depends on the state
    // just chosen.
    assertEquals("the new state's cities", List.of("Bengaluru"), pick(home, ResourceIds.city_mcv, "Bengaluru"));
    AppTestSupport.clickId(home, ResourceIds.save_now_btn);
    AppTestSupport.settle(1500);
    assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());

    JsonObject saved = profile(101);
    assertEquals("Asha V. Rao", saved.get("LedgerName").getAsString());
    // The country stays 1, while state and city hold the ids of the new picks, 2 and 3.
    assertEquals(1, saved.get("CountryId").getAsInt());
    assertEquals(2, saved.get("StateId").getAsInt());
    assertEquals(3, saved.get("CityId").getAsInt());

    home.onBackPressed();
    AppTestSupport.settle(1000);
    // Back on the profile tab, the new name shows without a fresh sign-in.
    assertTrue(AppTestSupport.texts(home).contains("Asha V. Rao"));

    // turned while a picker shows: the picker closes and the editor stays
    openEditor(home);
    AppTestSupport.clickId(home, ResourceIds.state_mcv);
    AppTestSupport.settle(500);
    assertTrue(AppTestSupport.pickerShows());
    // Recreating the activity stands for the screen turning: the state picker must close, and the
    // editor's state card must still be there.
    Activity turned = AppTestSupport.recreate(home);
    assertFalse(AppTestSupport.pickerShows());
    assertNotNull(AppTestSupport.findShown(turned, ResourceIds.state_mcv));
  }

  @Test
  public void anAstrologerAddsALanguage() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.ASTROLOGER_MOBILE);
    openEditor(home);
    List<String> shown = AppTestSupport.texts(home);
    System.out.println("=== astro edit " + shown);
    assertTrue(shown.toString(), shown.containsAll(List.of("Hindi, English", "Career, Marriage", "Vedic")));

    // The picker offers three languages, two of them already chosen; tapping Marathi adds it at
    // the end of the shown list.
    assertEquals(List.of("Hindi", "English", "Marathi"), pick(home, ResourceIds.language_mcv, "Marathi"));
    assertTrue(AppTestSupport.texts(home).contains("Hindi, English, Marathi"));
    AppTestSupport.clickId(home, ResourceIds.save_now_btn);
    AppTestSupport.settle(1500);
    assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());

    JsonObject saved = profile(201);
    System.out.println("=== astro saved " + saved);
    // Three languages are saved, while expertise and experience keep their earlier values, 2
    // entries and 12.
    assertEquals(3, saved.getAsJsonArray("Languages").size());
    assertEquals(2, saved.getAsJsonArray("Experties").size());
    assertEquals(12, saved.get("Experience").getAsInt());
  }
}
