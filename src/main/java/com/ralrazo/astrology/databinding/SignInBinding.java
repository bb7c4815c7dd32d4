/*
 * Sign-in screen binding over a ScrollView, passing the root and the scroll view to
 * BaseScrollBinding. sViewsWithIds assigns eleven ids to slots 1 through 11. No variables are
 * bound, so executeBindings only zeroes mDirtyFlags under the instance lock.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.ralrazo.astrology.R;

public final class SignInBinding extends BaseScrollBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.skip_tv, 1);
    sViewsWithIds.put(R.id.sign_in_logo_cl, 2);
    sViewsWithIds.put(R.id.sign_in_logo_mcv, 3);
    sViewsWithIds.put(R.id.sign_in_iv, 4);
    sViewsWithIds.put(R.id.free_chat_mcv, 5);
    sViewsWithIds.put(R.id.free_chat_tv, 6);
    sViewsWithIds.put(R.id.phone_mcv, 7);
    sViewsWithIds.put(R.id.country_code_et, 8);
    sViewsWithIds.put(R.id.phone_et, 9);
    sViewsWithIds.put(R.id.send_otp_btn_tv, 10);
    sViewsWithIds.put(R.id.version_mtv, 11);
  }

  /**
   * Not assigned in the constructor, so it keeps Java's default of 0 and hasPendingBindings() returns false until a
   * bit is set.
   */
  public long mDirtyFlags;

  /**
   * Nothing is set dirty and no rebind is requested here.
   */
  public SignInBinding(View root, ScrollView svSignIn) {
    super(root, svSignIn);
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flag under the same lock that executeBindings uses to clear it.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
