/*
 * Binds a profile list item: three slots are mapped, the root ConstraintLayout becomes
 * ContainerBinding's container, the root is tagged with this binding and one rebind is flagged for
 * executeBindings() to clear.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ProfileItemBinding extends ContainerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Nonzero means pending; the constructor sets 1 and executeBindings() sets 0.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.tv_profile_txt, 1);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.cb_profile, 2);
    }

    public ProfileItemBinding(View rootView) {
        // Slot 0 is the root, and slots 1 and 2 are filled from VIEW_IDS, but only the root is
        // passed on.
        super(rootView, (ConstraintLayout) mapBindings(null, rootView, 3, null, VIEW_IDS)[0]);
        this.container.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Marked pending under the lock used by executeBindings() and hasPendingBindings().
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
