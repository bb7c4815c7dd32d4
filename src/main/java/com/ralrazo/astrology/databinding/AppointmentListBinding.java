/*
 * Binds the appointment list layout: the constructor maps views into slots, passes the
 * RecyclerView and SwipeRefreshLayout root to RefreshListBinding2, and marks one pending rebind,
 * which executeBindings() clears without setting any view.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class AppointmentListBinding extends RefreshListBinding2 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Any nonzero value counts as pending for hasPendingBindings(); the -1 initial value is
     * replaced by 1 in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(com.ralrazo.astrology.ResourceIds.appointment_rv, 1);
    }

    public AppointmentListBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 2, null, VIEW_IDS));
    }

    private AppointmentListBinding(View rootView, Object[] bindings) {
        // Slot 1 is the RecyclerView from VIEW_IDS; slot 0 is the root, cast to
        // SwipeRefreshLayout.
        super(rootView, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Written under the lock used by executeBindings() and hasPendingBindings().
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
