/*
 * Binds the sign-up layout: the constructor maps seventeen slots, clears the root ScrollView's
 * tag, stores this binding on the root and flags one pending rebind. executeBindings() just resets
 * the flags; no views are set and no variables exist.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public final class SignUpBinding extends BaseViewBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Nonzero means pending: -1 initially, 1 after the constructor, and 0 once executeBindings()
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
        // Sixteen ids take slots 1 to 16, so mapBindings is given 17 slots, which leaves slot 0
        // for the root.
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.skip_tv, 1);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.sign_in_iv, 2);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.sign_in_to_messagetv, 3);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.user_lawyer_selector, 4);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.customer, 5);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.lawyer, 6);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.country_mcv, 7);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.country_mtv, 8);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.phone_mcv, 9);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.country_code_et, 10);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.phone_et, 11);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.checkBox_agreement, 12);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.terms_mtv, 13);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.send_otp_pb, 14);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.send_otp_mbtn, 15);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.version_mtv, 16);
    }

    public SignUpBinding(View rootView) {
        super(null, rootView, 0);
        final Object[] bindings = mapBindings(null, rootView, 17, null, VIEW_IDS);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Written under the lock shared with executeBindings() and hasPendingBindings().
            dirtyFlags = 1;
        }
        // Schedules executeBindings() for later rather than running it now; until then
        // hasPendingBindings() returns true.
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
