/*
 * Binds the appointment tabs layout and hands its TabLayout and ViewPager2 to TabPagerBinding; the
 * constructor tags the root and flags one pending rebind, which executeBindings() clears because
 * there are no variables.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class AppointmentTabsBinding extends TabPagerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.appointment_tl, 1);
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.type_vp, 2);
    }

    public AppointmentTabsBinding(View rootView) {
        // Three slots: 0 is the root LinearLayout, and 1 and 2 are the views whose ids VIEW_IDS
        // maps to those indexes.
        this(rootView, mapBindings(null, rootView, 3, null, VIEW_IDS));
    }

    private AppointmentTabsBinding(View rootView, Object[] bindings) {
        super(rootView, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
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
