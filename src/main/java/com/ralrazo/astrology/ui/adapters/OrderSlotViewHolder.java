/*
 * Holds one card row's generated binding, whose root becomes the item view. It also keeps the
 * order callback passed in, exposed as a public final field so code binding the row can reach it.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.databinding.CardItemBinding;
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail.OrderInitiateCallback;

public final class OrderSlotViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;
    public final OrderInitiateCallback orderListener;

    public OrderSlotViewHolder(CardItemBinding cardItemBinding, OrderInitiateCallback orderInitiateCallback) {
        super(cardItemBinding.root);
        binding = cardItemBinding;
        this.orderListener = orderInitiateCallback;
    }
}
