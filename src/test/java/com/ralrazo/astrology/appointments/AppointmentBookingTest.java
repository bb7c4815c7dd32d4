/*
 * Drives a signed-in client from the dashboard to a scheduled video consultation and checks the
 * booking both on screen and on the replacement backend. The three static helpers nest: openDetail
 * reaches the detail screen and fills in the description, openSlots goes on to today's slots, and
 * openPayment picks a day and time and reaches the pay screen. Each test therefore starts from the
 * step it needs. The first test books and then checks the wallet charge, the taken slot, a refused
 * second booking and a refusal when no slot is picked. The other two turn the screen while a
 * picker is showing.
 */
package com.ralrazo.astrology.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.R;
import com.ralrazo.astrology.ResourceIds;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 20: booking a scheduled consultation from the dashboard, paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentBookingTest {
  /**
   * Each test starts again from the seed data, so the bookings and wallet balances asserted below
   * never carry over from one test to the next.
   */
  @Before public void start() { AppTestSupport.stubs(); }
  @After public void close() { AppTestSupport.closeAll(); }

  /** Dashboard category → the detail screen, with a description written. */
  static void openDetail(Activity home) throws Exception {
    // The home tab is clicked first so the dashboard categories show, whichever tab sign-in left
    // open.
    AppTestSupport.clickId(home, ResourceIds.nav_user_home);
    AppTestSupport.settleUntil("the consultations", 5000, () -> AppTestSupport.findText(home, "Video consultation") != null);
    AppTestSupport.clickText(home, "Video consultation");
    AppTestSupport.settleUntil("the sub-services", 5000, () -> AppTestSupport.findShown(home, ResourceIds.all_services_rv) != null);
    // The same label is clicked a second time, now as an item of the sub-service list that the
    // first click opened.
    AppTestSupport.clickText(home, "Video consultation");
    AppTestSupport.settleUntil("the detail", 5000, () -> AppTestSupport.findShown(home, ResourceIds.description_mcv_mtv) != null);
    ((EditText) AppTestSupport.findShown(home, ResourceIds.description_mcv_mtv)).setText("About my career");
  }

  /** Dashboard category → detail → the slot screen, on today's slots. */
  static void openSlots(Activity home) throws Exception {
    openDetail(home);
    // The initiate-now button leads to the slot screen, and the wait ends once today's 11:00:00
    // slot text shows.
    AppTestSupport.clickId(home, ResourceIds.order_initiate_now_btn);
    AppTestSupport.settleUntil("the slots", 5000, () -> AppTestSupport.findText(home, "11:00:00") != null);
  }

  /** Dashboard category → detail → tomorrow's slot at this time (none when null) → the pay screen. */
  static void openPayment(Activity home, String slot) throws Exception {
    openSlots(home);
    if (slot != null) {
      RecyclerView days = AppTestSupport.findShown(home, ResourceIds.slot_day_rv);
      // Scrolling to position 1 first lets the list bind that item, so
      // findViewHolderForAdapterPosition finds a holder for it instead of null.
      days.scrollToPosition(1);
      AppTestSupport.settle(200);
      // The click goes to the day's inner slot_day_ll view. The one-second settle lets that day's
      // slots load before the time is looked up by its text.
      AppTestSupport.click(days.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.slot_day_ll));
      AppTestSupport.settle(1000);
      AppTestSupport.clickText(home, slot);
    } else {
      // the day list scrolls to its last day
      RecyclerView days = AppTestSupport.findShown(home, ResourceIds.slot_day_rv);
      // No time is clicked in this branch, so the pay-now click below reaches the pay screen with
      // no slot chosen.
      AppTestSupport.scrollTo(days, days.getAdapter().getItemCount() - 1);
    }
    AppTestSupport.clickId(home, ResourceIds.slot_selection_pay_now_btn);
    AppTestSupport.settleUntil("the pay screen", 5000, () -> AppTestSupport.findShown(home, R.id.payment_new_pay_btn) != null);
  }

  @Test
  public void bookingATomorrowSlotIsPaidFromTheWalletAndTakesTheSlot() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    openPayment(home, "11:00:00");
    // The pay screen shows ₹300.0, and paying it from the wallet leaves the 200 that is checked
    // further down.
    assertTrue(AppTestSupport.texts(home).toString(), AppTestSupport.texts(home).contains("₹300.0"));
    AppTestSupport.clickId(home, R.id.payment_new_pay_btn);
    // The wait ends once an "upcoming" text shows. The extra 3-second settle gives the list time
    // to fill before its texts are read.
    AppTestSupport.settleUntil("the appointments", 15000, () -> AppTestSupport.findText(home, "upcoming") != null);
    AppTestSupport.settle(3000);
    assertTrue(AppTestSupport.texts(home).toString(), AppTestSupport.texts(home).contains("Pandit Ravi Sharma"));

    String tomorrow = LocalDate.now().plusDays(1).toString();
    // The checks below bypass the app: a fresh backend token for the same client reads the stored
    // appointment and balance directly.
    String token = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    JsonArray mine = AppTestSupport.backend("default?Method=appointment_me&LedgerId=101&AssignStatus=1", token).getAsJsonArray("data");
    // Exactly one assigned appointment (AssignStatus=1) exists for ledger 101, and it is with
    // ledger 201, the seed astrologer.
    assertEquals(mine.toString(), 1, mine.size());
    JsonObject booked = mine.get(0).getAsJsonObject();
    assertEquals(201, booked.get("AssignLedgerId").getAsInt());
    assertEquals(tomorrow, booked.get("AppointmentDate").getAsString());
    assertEquals("11:00:00", booked.get("StartTime").getAsString());
    // A 30-minute slot starting at 11:00:00 ends at 11:30:00.
    assertEquals("11:30:00", booked.get("EndTime").getAsString());
    assertEquals(200, AppTestSupport.backend("default?Method=wallet_balance", token).getAsJsonObject("data").get("FinalBalance").getAsInt());
    // the slot is taken for everyone who books from the category
    JsonArray slots = AppTestSupport.backend("index?Method=appointment_slots&AppointmentDate=" + tomorrow + "&Duration=30&CategoryId=52&LedgerId=0", null).getAsJsonArray("data");
    // The query sends no token and LedgerId=0, so it reads tomorrow's slots for the category as a
    // whole. Every slot must be free (1) except 11:00:00 (0).
    for (int i = 0; i < slots.size(); i++) {
      JsonObject slot = slots.get(i).getAsJsonObject();
      assertEquals(slot.toString(), slot.get("StartTime").getAsString().equals("11:00:00") ? 0 : 1, slot.get("IsAvailable").getAsInt());
    }

    // 200 left: a second booking is refused and nothing is charged
    Activity again = AppTestSupport.restart();
    openPayment(again, "12:00:00");
    AppTestSupport.clickId(again, R.id.payment_new_pay_btn);
    AppTestSupport.settleUntil("the refusal", 5000, () -> ShadowToast.getTextOfLatestToast() != null);
    // The shortfall is 300 − 200 = 100, the amount the message asks the user to add.
    assertEquals("Add ₹100 to your wallet to buy this", ShadowToast.getTextOfLatestToast());
    assertEquals(200, AppTestSupport.backend("default?Method=wallet_balance", token).getAsJsonObject("data").get("FinalBalance").getAsInt());

    // Book Slot with no slot picked is refused; on a 1920 px wide screen, where all ten days fit
    RuntimeEnvironment.setQualifiers("+w480dp-xxxhdpi");
    Activity none = AppTestSupport.restart();
    openPayment(none, null);
    AppTestSupport.clickId(none, R.id.payment_new_pay_btn);
    // The wait matches this exact text because the latest toast can still hold the earlier refusal
    // until the new one shows.
    AppTestSupport.settleUntil("the no-slot refusal", 5000, () -> "Pick a slot for the appointment first".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void theDayPickedInTheMonthPickerIsTheDayBooked() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    openSlots(home);
    // turned while the month picker shows: the picker closes and the slots stay
    AppTestSupport.clickId(home, ResourceIds.slot_calendar);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // recreate returns the new activity, and every later step finds its views there.
    Activity turned = AppTestSupport.recreate(home);
    assertNull(AppTestSupport.showing(dialog -> dialog instanceof DatePickerDialog));
    // The recreated home shows its event banner again, so it is closed before the calendar is
    // clicked.
    AppTestSupport.closeEventBanner();

    LocalDate day = LocalDate.now().plusDays(3);
    AppTestSupport.clickId(turned, ResourceIds.slot_calendar);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months count from zero, so LocalDate's month value is lowered by one: a day in
    // March (3) is set as month 2.
    picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    // Confirming the picker chooses that day. The settle lets its slots load before 11:00:00 is
    // clicked.
    AppTestSupport.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    AppTestSupport.settle(1000);
    AppTestSupport.clickText(turned, "11:00:00");
    AppTestSupport.clickId(turned, ResourceIds.slot_selection_pay_now_btn);
    AppTestSupport.settleUntil("the pay screen", 5000, () -> AppTestSupport.findShown(turned, R.id.payment_new_pay_btn) != null);
    AppTestSupport.clickId(turned, R.id.payment_new_pay_btn);
    AppTestSupport.settleUntil("the appointments", 15000, () -> AppTestSupport.findText(turned, "upcoming") != null);

    String token = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    JsonArray mine = AppTestSupport.backend("default?Method=appointment_me&LedgerId=101&AssignStatus=1", token).getAsJsonArray("data");
    assertEquals(mine.toString(), 1, mine.size());
    // The stored date is the picked one, three days ahead, not today's date that the slot screen
    // opened on.
    assertEquals(day.toString(), mine.get(0).getAsJsonObject().get("AppointmentDate").getAsString());
  }

  @Test
  public void theCategoryPickerClosesWhenTheScreenTurns() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    openDetail(home);
    AppTestSupport.clickId(home, ResourceIds.category_mtv);
    assertTrue(AppTestSupport.pickerShows());
    Activity turned = AppTestSupport.recreate(home);
    // No picker dialog is left after recreation, and the new activity still shows the detail
    // screen's description field.
    assertFalse(AppTestSupport.pickerShows());
    assertNotNull(AppTestSupport.findShown(turned, ResourceIds.description_mcv_mtv));
  }
}
