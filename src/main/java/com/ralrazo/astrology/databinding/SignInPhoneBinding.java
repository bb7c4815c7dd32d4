package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the phone sign-in layout; slot 0 of the lookup array is the root scroll view.
 */
public final class SignInPhoneBinding extends BaseOtpBinding {
    /**
     * Maps each view id to its slot in the lookup array; slots run 1 to 9, so the array needs 10
     * entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Nonzero means pending work; hasPendingBindings() reports true until executeBindings() sets it back to zero.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.skip_tv, 1);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.sign_in_iv, 2);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.free_chat_tv, 3);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.phone_mcv, 4);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.country_code_et, 5);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.phone_et, 6);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.get_otp_mcv, 7);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.send_otp_btn_tv, 8);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.version_mtv, 9);
    }

    public SignInPhoneBinding(View rootView) {
        // The size 10 must be one more than the highest slot in VIEW_IDS, or the casts below read
        // past the array.
        this(rootView, mapBindings(null, rootView, 10, null, VIEW_IDS));
    }

    private SignInPhoneBinding(View rootView, Object[] bindings) {
        // Slot indexes must match VIEW_IDS: 3 is the free chat text, 6 the phone field, 5 the
        // country code, 8 the OTP button text, 9 the version text.
        super(rootView, (MaterialTextView) bindings[3], (EditText) bindings[6],
                (TextView) bindings[5], (ScrollView) bindings[0],
                (MaterialTextView) bindings[8], (MaterialTextView) bindings[9]);
        // The root's tag is cleared after lookup.
        this.signInScroll.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Set inside the lock because executeBindings() and hasPendingBindings() read and write the same field under this
            // monitor.
            dirtyFlags = 1;
        }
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
