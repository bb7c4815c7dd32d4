/*
 * Binds a language list item: the constructor maps three slots, hands the root ConstraintLayout to
 * ContainerBinding as container, tags the root and flags one pending rebind, which
 * executeBindings() clears.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class LanguageItemBinding extends ContainerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; the constructor replaces -1 with 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.tv_language_txt, 1);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.rb_language, 2);
    }

    public LanguageItemBinding(View rootView) {
        // Only slot 0, the root, is taken from the three mapped slots; the ids in VIEW_IDS fill
        // slots 1 and 2.
        super(rootView, (ConstraintLayout) mapBindings(null, rootView, 3, null, VIEW_IDS)[0]);
        this.container.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Marked pending under the lock shared with executeBindings() and hasPendingBindings().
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
