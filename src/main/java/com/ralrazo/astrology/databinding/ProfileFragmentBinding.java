/*
 * Binds the profile screen layout. mapBindings fills a 38-slot array by ID, seventeen of those
 * views go to the AbstractDetailBinding constructor, and the root's tag is cleared before the
 * binding marks itself dirty and schedules a rebind. There are no binding variables, so
 * executeBindings() only resets the dirty flag, which hasPendingBindings() checks under the same
 * lock.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrazo.astrology.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileFragmentBinding extends AbstractDetailBinding {

  /**
   * Thirty-seven IDs fill slots 1 to 37, mostly as a card, icon and title for each menu entry
   * (order_mcv 18, order_icn_iv 19, order_title_tv 20); slot 0 is kept for the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.log_in_sv, 1);
    sViewsWithIds.put(R.id.log_in_iv, 2);
    sViewsWithIds.put(R.id.log_in_tv, 3);
    sViewsWithIds.put(R.id.logged_in_sv, 4);
    sViewsWithIds.put(R.id.image_iv, 5);
    sViewsWithIds.put(R.id.name_mtv, 6);
    sViewsWithIds.put(R.id.mobile_mtv, 7);
    sViewsWithIds.put(R.id.profile_edit_iv, 8);
    sViewsWithIds.put(R.id.account_mcv, 9);
    sViewsWithIds.put(R.id.account_icn_iv, 10);
    sViewsWithIds.put(R.id.account_title_tv, 11);
    sViewsWithIds.put(R.id.wallet_transactions_mcv, 12);
    sViewsWithIds.put(R.id.wallet_transactions_icn_iv, 13);
    sViewsWithIds.put(R.id.wallet_transactions_title_tv, 14);
    sViewsWithIds.put(R.id.bookings_mcv, 15);
    sViewsWithIds.put(R.id.bookings_icn_iv, 16);
    sViewsWithIds.put(R.id.bookings_title_tv, 17);
    sViewsWithIds.put(R.id.order_mcv, 18);
    sViewsWithIds.put(R.id.order_icn_iv, 19);
    sViewsWithIds.put(R.id.order_title_tv, 20);
    sViewsWithIds.put(R.id.payout_mcv, 21);
    sViewsWithIds.put(R.id.payout_icn_iv, 22);
    sViewsWithIds.put(R.id.payout_title_tv, 23);
    sViewsWithIds.put(R.id.chat_history_mcv, 24);
    sViewsWithIds.put(R.id.chat_history_icn_iv, 25);
    sViewsWithIds.put(R.id.chat_history_title_tv, 26);
    sViewsWithIds.put(R.id.chat_messages_mcv, 27);
    sViewsWithIds.put(R.id.chat_messages_icn_iv, 28);
    sViewsWithIds.put(R.id.chat_messages_title_tv, 29);
    sViewsWithIds.put(R.id.faq_mcv, 30);
    sViewsWithIds.put(R.id.faq_icn_iv, 31);
    sViewsWithIds.put(R.id.faq_title_tv, 32);
    sViewsWithIds.put(R.id.help_mcv, 33);
    sViewsWithIds.put(R.id.help_icn_iv, 34);
    sViewsWithIds.put(R.id.help_title_tv, 35);
    sViewsWithIds.put(R.id.help_description_tv, 36);
    sViewsWithIds.put(R.id.version_mtv, 37);
  }

  /**
   * Java sets -1 only after the superclass constructor returns; the constructor body below
   * replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public ProfileFragmentBinding(View root) {
    // 38 slots: the 37 mapped IDs plus the root.
    this(root, mapBindings(null, root, 38, null, sViewsWithIds));
  }

  private ProfileFragmentBinding(View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order: slot 9
    // (account_mcv) comes first and slot 12 (wallet_transactions_mcv) comes last. Each cast throws
    // ClassCastException if the layout holds a different view type at that ID.
    super(root, (MaterialCardView) bindings[9], (MaterialCardView) bindings[24], (MaterialCardView) bindings[27], (MaterialCardView) bindings[30], (MaterialTextView) bindings[36], (MaterialCardView) bindings[33],
        (MaterialTextView) bindings[35], (AppCompatImageView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[3], (ScrollView) bindings[4], (MaterialTextView) bindings[7], (MaterialTextView) bindings[6], (MaterialCardView) bindings[18],
        (MaterialCardView) bindings[21], (MaterialTextView) bindings[37], (MaterialCardView) bindings[12]);
    AppCompatImageView account = (AppCompatImageView) bindings[10];
    MaterialCardView accountMcv = (MaterialCardView) bindings[9];
    MaterialTextView accountTitleTv = (MaterialTextView) bindings[11];
    AppCompatImageView bookings = (AppCompatImageView) bindings[16];
    MaterialCardView bookingsMcv = (MaterialCardView) bindings[15];
    MaterialTextView bookingsTitleTv = (MaterialTextView) bindings[17];
    AppCompatImageView chatHistory = (AppCompatImageView) bindings[25];
    MaterialCardView chatHistoryMcv = (MaterialCardView) bindings[24];
    MaterialTextView chatHistoryTitleTv = (MaterialTextView) bindings[26];
    AppCompatImageView chatMessages = (AppCompatImageView) bindings[28];
    MaterialCardView chatMessagesMcv = (MaterialCardView) bindings[27];
    MaterialTextView chatMessagesTitleTv = (MaterialTextView) bindings[29];
    AppCompatImageView faq = (AppCompatImageView) bindings[31];
    MaterialCardView faqMcv = (MaterialCardView) bindings[30];
    MaterialTextView faqTitleTv = (MaterialTextView) bindings[32];
    MaterialTextView helpDescriptionTv = (MaterialTextView) bindings[36];
    AppCompatImageView help = (AppCompatImageView) bindings[34];
    MaterialCardView helpMcv = (MaterialCardView) bindings[33];
    MaterialTextView helpTitleTv = (MaterialTextView) bindings[35];
    AppCompatImageView imageIv = (AppCompatImageView) bindings[5];
    ImageView logInIv = (ImageView) bindings[2];
    RelativeLayout logInLayoutRl = (RelativeLayout) bindings[1];
    TextView logInTv = (TextView) bindings[3];
    ScrollView loggedInSv = (ScrollView) bindings[4];
    MaterialTextView mobileMtv = (MaterialTextView) bindings[7];
    MaterialTextView nameMtv = (MaterialTextView) bindings[6];
    AppCompatImageView order = (AppCompatImageView) bindings[19];
    MaterialCardView orderMcv = (MaterialCardView) bindings[18];
    MaterialTextView orderTitleTv = (MaterialTextView) bindings[20];
    AppCompatImageView payout = (AppCompatImageView) bindings[22];
    MaterialCardView payoutMcv = (MaterialCardView) bindings[21];
    MaterialTextView payoutTitleTv = (MaterialTextView) bindings[23];
    ImageView profileEditIv = (ImageView) bindings[8];
    MaterialTextView versionMtv = (MaterialTextView) bindings[37];
    AppCompatImageView walletTransactions = (AppCompatImageView) bindings[13];
    MaterialCardView walletTransactionsMcv = (MaterialCardView) bindings[12];
    MaterialTextView walletTransactionsTitleTv = (MaterialTextView) bindings[14];
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks the binding dirty so hasPendingBindings() reports pending work until executeBindings() runs.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a pass that calls executeBindings(), which clears the flag set just above.
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      // With nothing to bind, a pass only clears the flags.
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means work is pending; the lock matches the one used by each write.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
