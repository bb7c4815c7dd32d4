/*
 * Signs in as the astrologer and opens Payouts from the dashboard. It waits until the history list
 * has at least one row, then looks for each expected field of the seeded payout among the list's
 * texts. Finally it taps the help link and searches the fragment tree for a showing
 * PayoutInfoDialogFragment dialog.
 */
package com.ralrazo.astrology.pro;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.ui.dialogs.PayoutInfoDialogFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 24: the astrologer's payout history (payout_register_me): each payout with its amounts,
 * deductions, period and status, and the payout help dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PayoutHistoryTest {
  @Before
  public void startServers() {
    AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
  }

  /**
   * Searches depth-first: each fragment is checked first, then the child fragments of each added
   * fragment. This finds the dialog even when a nested fragment, not the activity, hosts it.
   * Returns the first showing PayoutInfoDialogFragment dialog, or null if none is showing.
   */
  private static Dialog shownDialog(FragmentManager fragments) {
    for (Fragment f : fragments.getFragments()) {
      if (f instanceof PayoutInfoDialogFragment && ((DialogFragment) f).getDialog() != null
          && ((DialogFragment) f).getDialog().isShowing()) {
        return ((DialogFragment) f).getDialog();
      }
      // Only added fragments are searched for nested ones.
      if (f.isAdded()) {
        Dialog inner = shownDialog(f.getChildFragmentManager());
        if (inner != null) return inner;
      }
    }
    return null;
  }

  @Test
  public void theAstrologerOpensPayoutsFromTheDashboard() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.ASTROLOGER_MOBILE);
    AppTestSupport.clickText(home, "Payouts");
    // Waits for a non-empty adapter, not just the view, since the list can be on screen before the
    // payouts arrive.
    AppTestSupport.settleUntil("the payouts", 10000, () -> AppTestSupport.findShown(home, ResourceIds.payout_history_rv) != null
        && ((RecyclerView) AppTestSupport.findShown(home, ResourceIds.payout_history_rv)).getAdapter().getItemCount() > 0);
    assertTrue(AppTestSupport.texts(home).toString(), AppTestSupport.texts(home).contains("Payout History"));

    // the seed payout: 1500 for January, less 10% TDS (150) and 2% gateway fees (30), paid
    List<String> payouts = AppTestSupport.listTexts(AppTestSupport.findShown(home, ResourceIds.payout_history_rv));
    // ₹ 1320 is the net amount: 1500 − 150 (10% of 1500) − 30 (2% of 1500).
    for (String shown : new String[] {"Id: #500001", "PAID", "₹ 1500", "₹ 150", "(10.0%)", "₹ 30", "(2.0%)", "₹ 1320",
        "01-01-2026", "31-01-2026"}) {
      assertTrue(shown + " in " + payouts, payouts.contains(shown));
    }

    AppTestSupport.clickText(home, "Need help?");
    assertTrue("the payout help dialog shows",
        shownDialog(((FragmentActivity) home).getSupportFragmentManager()) != null);
  }
}
