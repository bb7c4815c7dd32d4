/*
 * Binds the notification screen. mapBindings fills a two-slot array: the SwipeRefreshLayout root
 * at 0 and the notification list at 1. The root goes to the ContainerBinding base as container,
 * and a single dirty bit triggers a first rebind that only clears the flags.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.astrology.ResourceIds;

public final class NotificationBinding extends ContainerBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIds.notification_rv,1);

    }

    /**
     * The initializer's -1 is overwritten with 1 in the constructor.
     */
    public long dirtyFlags = -1L;

    public NotificationBinding(View view) {
        this(view, mapBindings(null, view, 2, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private NotificationBinding(View view, Object[] bindings) {
        super(
                view,
                (SwipeRefreshLayout) bindings[0]

        );
        // Local only; this class keeps no field for the list.
        RecyclerView notificationList = (RecyclerView) bindings[1];
        ((SwipeRefreshLayout) container).setTag(null);
        // Attaches this binding to the root view before the rebind is requested.
        setRootTag(view);

        synchronized(this){
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this){
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this){
            return dirtyFlags != 0;
        }
    }

}
