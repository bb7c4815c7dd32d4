package com.ralrazo.astrology.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of a time slot card (item_slot): the card root, its time text and the card itself.
 */
public final class ItemSlotBinding {
    public final CardView root;
    public final TextView serviceTypeText;
    public final CardView cardView;

    public ItemSlotBinding(CardView root, TextView serviceTypeText, CardView cardView) {
        this.root = root;
        this.serviceTypeText = serviceTypeText;
        this.cardView = cardView;
    }
}
