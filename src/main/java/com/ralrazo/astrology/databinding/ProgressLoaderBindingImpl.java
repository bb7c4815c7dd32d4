package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.ralrazo.astrology.ResourceIds;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This binding keeps no view fields. The three mapped views are only cast, and the root is a
 * NestedScrollView.
 */
public final class ProgressLoaderBindingImpl extends BaseViewBinding {

    public static final SparseIntArray viewIdIndex;
    static {
        final SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndex = sparseintarray;
        sparseintarray.put(ResourceIds.loader_1, 1);
        sparseintarray.put(ResourceIds.prg_bar, 2);
        sparseintarray.put(ResourceIds.rv_call, 3);
    }

    public long dirtyFlags = -1L;

    public ProgressLoaderBindingImpl(final View view) {
        // The count 4 is the root at index 0 plus ids at indices 1 to 3.
        this(view, mapBindings(null, view, 4, null, viewIdIndex));
    }

    // bindings holds the root at index 0 and the views at the indices of viewIdIndex.
    private ProgressLoaderBindingImpl(final View view, final Object[] bindings) {
        // The super call passes 0 as the local field count, matching the count of 0 used by the
        // other bindings.
        super((Object)null, view, 0);
        // Views that are mapped but not kept as fields.
        final View loaderView = (View) bindings[1];
        final ProgressBar progressBar = (ProgressBar) bindings[2];
        final RecyclerView callList = (RecyclerView) bindings[3];
        ((NestedScrollView) bindings[0]).setTag((Object)null);
        setRootTag(view);
        // Setting the dirty bit to 1 makes the first hasPendingBindings() call report pending work.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // This clears all dirty bits, and hasPendingBindings() then returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // This reports true while any dirty bit is nonzero.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }
}
