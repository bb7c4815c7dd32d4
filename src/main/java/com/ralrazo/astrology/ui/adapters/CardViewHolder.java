/*
 * Holds one card row for a RecyclerView: the binding's field a is cast to CardView and becomes the
 * item view, and the binding and a GiftResponseHandler stay with the holder for the code that
 * binds it.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.ui.dialogs.gift.GiftResponseHandler;

public final class CardViewHolder
    extends
    RecyclerView.ViewHolder {
    public final com.payu.ui.j binding;

    public final GiftResponseHandler listener;

    public CardViewHolder(
        com.payu.ui.j binding,
        GiftResponseHandler listener
    ) {
        super((CardView) binding.a);
        this.binding = binding;
        this.listener = listener;
    }

}
