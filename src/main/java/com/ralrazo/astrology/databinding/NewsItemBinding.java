/*
 * Binds a news item layout: the constructor maps seven slots, clears the root LinearLayout's tag,
 * stores the binding on the root and flags a pending rebind; executeBindings() only resets the
 * flags, as there are no variables.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class NewsItemBinding extends BaseViewBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Any nonzero value means pending: -1 before the constructor runs, 1 after it, and 0 once
     * executeBindings() runs.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.news_small_image_bg, 1);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.news_small_image, 2);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.news_big_image, 3);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.news_title, 4);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.news_description, 5);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.news_view_more_less, 6);
    }

    public NewsItemBinding(View rootView) {
        super(null, rootView, 0);
        // Seven slots: 0 for the root and 1 to 6 for the ids in VIEW_IDS; only slot 0 is used, to
        // clear the root's tag.
        final Object[] bindings = mapBindings(null, rootView, 7, null, VIEW_IDS);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Marked pending under the same monitor that executeBindings() and hasPendingBindings() lock.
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
