package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralrazo.astrology.ResourceIds;

public final class AlertDialogBindingImpl extends AlertDialogBinding {

    public static final SparseIntArray viewIdIndex;
    static {
        final SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndex = sparseintarray;
        sparseintarray.put(ResourceIds.tv_message, 1);
        sparseintarray.put(ResourceIds.btn_ok, 2);
        sparseintarray.put(ResourceIds.btn_cancel, 3);
    }

    public long dirtyFlags = -1L;

    public AlertDialogBindingImpl(final View view) {
        // The count 4 is the root at index 0 plus tv_message at 1, btn_ok at 2 and btn_cancel at
        // 3.
        this(view, mapBindings(null, view, 4, null, viewIdIndex));
    }

    // bindings holds the root at index 0 and the views at the indices of viewIdIndex.
    private AlertDialogBindingImpl(final View view, final Object[] bindings) {
        // The indices run in reverse of the map: bindings[3] (btn_cancel) becomes cancelButton,
        // bindings[2] (btn_ok) becomes okButton, and bindings[1] (tv_message) becomes the message.
        super(view, (Button) bindings[3], (Button) bindings[2], (TextView) bindings[1]);
        ((CardView) bindings[0]).setTag((Object) null);
        setRootTag(view);
        // This marks the binding dirty once, so the first hasPendingBindings() call returns true.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // This resets the dirty state, and hasPendingBindings() then returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // This returns true for any nonzero dirty value.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }
}
