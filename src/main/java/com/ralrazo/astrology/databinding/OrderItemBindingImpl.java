/*
 * Concrete binding for an order list item: mapBindings finds thirteen views by id, ten go to the
 * OrderItemBinding fields and three are only cast. The root card is then untagged, tagged as root,
 * and a rebind is requested. dirtyFlags is the only state; it is set to 1 after construction and
 * cleared by executeBindings.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrazo.astrology.ResourceIds;
import com.google.android.material.card.MaterialCardView;

public final class OrderItemBindingImpl extends OrderItemBinding {

    public static final SparseIntArray viewIdIndex;
    static {
        final SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndex = sparseintarray;
        sparseintarray.put(ResourceIds.appointment_time_tv, 1);
        sparseintarray.put(ResourceIds.switch_tv, 2);
        sparseintarray.put(ResourceIds.switch_iv, 3);
        sparseintarray.put(ResourceIds.switch_v, 4);
        sparseintarray.put(ResourceIds.order_type_iv, 5);
        sparseintarray.put(ResourceIds.order_title_tv, 6);
        sparseintarray.put(ResourceIds.order_category_tv, 7);
        sparseintarray.put(ResourceIds.order_id_tv, 8);
        sparseintarray.put(ResourceIds.order_rebook_cv, 9);
        sparseintarray.put(ResourceIds.order_rebook_tv, 10);
        sparseintarray.put(ResourceIds.cv_margin_v, 11);
        sparseintarray.put(ResourceIds.order_review_cv, 12);
        sparseintarray.put(ResourceIds.order_review_tv, 13);
    }

    /**
     * The constructor overwrites this with 1, since field initializers run after the super
     * constructor returns.
     */
    public long dirtyFlags = -1L;

    public OrderItemBindingImpl(final View view) {
        // Fourteen slots are the root at 0 plus the thirteen ids numbered 1 to 13.
        this(view, mapBindings(null, view, 14, null, viewIdIndex));
    }

    // bindings holds the root at index 0 and the views at the indices of viewIdIndex.
    private OrderItemBindingImpl(final View view, final Object[] bindings) {
        // Each argument is read from the slot given in viewIdIndex. For example, order_category_tv
        // is slot 7 and becomes orderCategoryText, while the review card at slot 12 becomes
        // reviewCard.
        super(
                view,
                (TextView) bindings[1],
                (View) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (MaterialCardView) bindings[9],
                (TextView) bindings[10],
                (MaterialCardView) bindings[12],
                (TextView) bindings[6],
                (ImageView) bindings[3],
                (TextView) bindings[2]);
        // Views that are mapped but not kept as fields.
        final TextView reviewText = (TextView) bindings[13];
        final ImageView orderTypeIcon = (ImageView) bindings[5];
        final View switchView = (View) bindings[4];
        ((MaterialCardView) bindings[0]).setTag((Object)null);
        setRootTag(view);
        // The binding starts dirty, with bit 1, so the first hasPendingBindings() call reports pending work.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The rebind pass calls executeBindings, which leaves all bits zero.
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // This resets all dirty bits. After it runs, hasPendingBindings() is false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers makes the latest flag value visible
            // across threads.
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }
}
