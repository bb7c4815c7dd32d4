/*
 * Binds an order card layout: the constructor asks mapBindings to find eighteen views by id into a
 * nineteen-slot array, casts each to its expected type, then tags the root and schedules a first
 * rebind. None of the views is stored in a field, so this binding exposes no child views. Its only
 * state is dirtyFlags, which executeBindings clears and hasPendingBindings reads under the same
 * lock.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrazo.astrology.ResourceIds;
import com.google.android.material.card.MaterialCardView;

public final class OrderActionsBindingImpl extends BaseViewBinding {

    public static final SparseIntArray viewIdIndex;
    static {
        final SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndex = sparseintarray;
        // The number paired with each id is its slot in the mapped array. For example, order_id_tv
        // goes to 11 and is cast as TextView bindings[11] in the constructor.
        sparseintarray.put(ResourceIds.appointment_time_tv, 1);
        sparseintarray.put(ResourceIds.switch_tv, 2);
        sparseintarray.put(ResourceIds.switch_iv, 3);
        sparseintarray.put(ResourceIds.switch_v, 4);
        sparseintarray.put(ResourceIds.order_type_iv, 5);
        sparseintarray.put(ResourceIds.order_title_tv, 6);
        sparseintarray.put(ResourceIds.chat_btn_mcv, 7);
        sparseintarray.put(ResourceIds.chat_btn_ll, 8);
        sparseintarray.put(ResourceIds.astro_order_type_iv, 9);
        sparseintarray.put(ResourceIds.astro_order_type_txt_tv, 10);
        sparseintarray.put(ResourceIds.order_id_tv, 11);
        sparseintarray.put(ResourceIds.order_proceed_cv, 12);
        sparseintarray.put(ResourceIds.order_proceed_tv, 13);
        sparseintarray.put(ResourceIds.order_reject_cv, 14);
        sparseintarray.put(ResourceIds.order_rebook_tv, 15);
        sparseintarray.put(ResourceIds.cv_margin_v, 16);
        sparseintarray.put(ResourceIds.order_accept_cv, 17);
        sparseintarray.put(ResourceIds.order_review_tv, 18);
    }

    /**
     * Field initializers run after the super constructor, so the constructor body overwrites this
     * -1 with 1 before any caller sees it.
     */
    public long dirtyFlags = -1L;

    public OrderActionsBindingImpl(final View view) {
        // Nineteen slots hold the root at 0 plus the eighteen ids at 1 to 18, so a new id needs a
        // larger count.
        this(view, mapBindings(null, view, 19, null, viewIdIndex));
    }

    // bindings holds the root at index 0 and the views at the indices of viewIdIndex.
    private OrderActionsBindingImpl(final View view, final Object[] bindings) {
        super((Object)null, view, 0);
        // Views that are mapped but not kept as fields.
        final TextView appointmentTimeText = (TextView) bindings[1];
        // A cast fails with ClassCastException if the layout holds a different view type at that
        // id. A slot whose id is absent stays null and casts without error.
        final ImageView astroOrderTypeIcon = (ImageView) bindings[9];
        final TextView astroOrderTypeText = (TextView) bindings[10];
        final LinearLayout chatButtonLayout = (LinearLayout) bindings[8];
        final MaterialCardView chatButtonCard = (MaterialCardView) bindings[7];
        final View cvMarginView = (View) bindings[16];
        final MaterialCardView acceptCard = (MaterialCardView) bindings[17];
        final TextView orderIdText = (TextView) bindings[11];
        final MaterialCardView proceedCard = (MaterialCardView) bindings[12];
        final TextView proceedText = (TextView) bindings[13];
        final TextView rebookText = (TextView) bindings[15];
        final MaterialCardView rejectCard = (MaterialCardView) bindings[14];
        final TextView reviewText = (TextView) bindings[18];
        final TextView orderTitleText = (TextView) bindings[6];
        final ImageView orderTypeIcon = (ImageView) bindings[5];
        final ImageView switchIcon = (ImageView) bindings[3];
        final TextView switchText = (TextView) bindings[2];
        final View switchView = (View) bindings[4];
        ((MaterialCardView) bindings[0]).setTag((Object)null);
        setRootTag(view);
        // Setting the dirty bit to 1 makes hasPendingBindings() report pending work until executeBindings() runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The scheduled pass ends in executeBindings, which drops the flag back to zero.
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // This clears all dirty bits, so hasPendingBindings() returns false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }
}
