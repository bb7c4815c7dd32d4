/*
 * Binds the profile detail layout: the constructor maps fourteen slots, clears the root
 * CoordinatorLayout's tag, stores this binding on the root and flags one pending rebind.
 * executeBindings() only resets the flags, since there are no variables or expressions.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public final class ProfileDetailBinding extends BaseViewBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Nonzero means pending: -1 at field initialization, 1 after the constructor, and 0 after
     * executeBindings().
     */
    public long dirtyFlags = -1L;

    static {
        // Ids take slots 1 to 13 without gaps, so the slot count passed to mapBindings is 14,
        // which includes slot 0 for the root.
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.profile_detail_title_tv, 1);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.profile_detail_close, 2);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.name_mcv, 3);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.name_etv, 4);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.email_mcv, 5);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.email_etv, 6);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.description_mcv, 7);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.description_et, 8);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.date_mcv, 9);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.date_mtv, 10);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.time_mcv, 11);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.time_mtv, 12);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.btn_apply, 13);
    }

    public ProfileDetailBinding(View rootView) {
        super(null, rootView, 0);
        final Object[] bindings = mapBindings(null, rootView, 14, null, VIEW_IDS);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Set under the lock because executeBindings() and hasPendingBindings() read it from the same monitor.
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
        // Locks the same monitor that the constructor and executeBindings() use, so a reset made
        // on another thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
