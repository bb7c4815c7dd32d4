/*
 * Holds an option row. The wrapper object's a field, cast to LinearLayout, becomes the item view,
 * and listener keeps the click callback handed in at creation.
 */
package com.ralrazo.astrology.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PayuOptionViewHolder extends RecyclerView.ViewHolder {
    public final com.payu.custombrowser.wrapper.b binding;
    public final androidx.datastore.core.q listener;

    public PayuOptionViewHolder(com.payu.custombrowser.wrapper.b upiSdkWrapper, androidx.datastore.core.q onPayuOptionCLick) {
        super((LinearLayout) upiSdkWrapper.a);
        binding = upiSdkWrapper;
        listener = onPayuOptionCLick;
    }
}
