/*
 * Holds an order-history row: the binding's rootLayout, cast to LinearLayout, becomes the item
 * view, and an OrderHistoryActions listener is kept next to the binding for the code that fills
 * the row.
 */
package com.ralrazo.astrology.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.databinding.OrderHistoryItemBinding;
import com.ralrazo.astrology.ui.fragments.orderHistory.OrderHistoryActions;

public final class OrderHistoryViewHolder
    extends
    RecyclerView.ViewHolder {
    public final OrderHistoryItemBinding binding;

    public final OrderHistoryActions listener;

    public OrderHistoryViewHolder(
        OrderHistoryItemBinding binding,
        OrderHistoryActions listener
    ) {
        super((LinearLayout) binding.rootLayout);
        this.binding = binding;
        this.listener = listener;
    }

}
