/*
 * Concrete binding for an OTP verification screen: mapBindings locates nine views by id, six are
 * passed to the OtpVerificationBinding constructor and three are only cast. The scroll root is
 * then untagged, tagged as root, and a rebind is scheduled. Its only state is dirtyFlags, guarded
 * by this object's lock.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.ralrazo.astrology.ResourceIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.mukesh.OtpView;

public final class OtpVerificationBindingImpl extends OtpVerificationBinding {

    public static final SparseIntArray viewIdIndex;
    static {
        final SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndex = sparseintarray;
        sparseintarray.put(ResourceIds.back_iv_btn, 1);
        sparseintarray.put(ResourceIds.enter_code_tv, 2);
        sparseintarray.put(ResourceIds.enter_code_txt_tv, 3);
        sparseintarray.put(ResourceIds.phone_tv, 4);
        sparseintarray.put(ResourceIds.phone_edit_tv, 5);
        sparseintarray.put(ResourceIds.input_otp, 6);
        sparseintarray.put(ResourceIds.otp_timer, 7);
        sparseintarray.put(ResourceIds.verify_otp_mbtn, 8);
        sparseintarray.put(ResourceIds.tv_otp_verification_text, 9);
    }

    public long dirtyFlags = -1L;

    public OtpVerificationBindingImpl(final View view) {
        // Ten slots hold the root at 0 plus the nine ids at 1 to 9.
        this(view, mapBindings(null, view, 10, null, viewIdIndex));
    }

    // bindings holds the root at index 0 and the views at the indices of viewIdIndex.
    private OtpVerificationBindingImpl(final View view, final Object[] bindings) {
        // Slots are passed in the order 1, 6, 7, 5, 4, 8, which the superclass constructor's
        // parameter order must match. Passing the phone and phone_edit slots the other way round
        // still compiles, since both are MaterialTextView.
        super(view, (ImageButton) bindings[1], (OtpView) bindings[6], (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[5], (MaterialTextView) bindings[4], (MaterialButton) bindings[8]);
        // Views that are mapped but not kept as fields.
        final MaterialTextView enterCodeText = (MaterialTextView) bindings[2];
        // A wrong view type at these ids throws ClassCastException here, even though the values
        // are never used.
        final MaterialTextView enterCodeHintText = (MaterialTextView) bindings[3];
        final MaterialTextView verificationText = (MaterialTextView) bindings[9];
        ((ScrollView) bindings[0]).setTag((Object)null);
        setRootTag(view);
        // Every dirty bit is set to 1 under the lock, so the first hasPendingBindings() call reports pending work.
        // executeBindings() clears it again.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Runs on the scheduled rebind and sets no view content.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }
}
