/*
 * Holds a card row's binding and a chat message callback. When created, it resolves four
 * background colours from resources through the item view's context. The binding's b_2 field, cast
 * to CardView, is the item view.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.ColorResourceIds;
import com.ralrazo.astrology.chat.ChatMessageHandler;

/**
 * ViewHolder class for individual color cards.
 */
public final class ColorCardViewHolder extends RecyclerView.ViewHolder {
    public final ChatMessageHandler chatCallback;
    public final androidx.core.provider.c binding;
    /**
     * Indexed 0 to 3 as orange, yellow, green, yellow; entries 1 and 3 resolve the same resource,
     * so they hold the same colour.
     */
    public final int[] colors;

    public ColorCardViewHolder(androidx.core.provider.c chatMessagesBinding, ChatMessageHandler chatMessageHandler) {
        super((CardView) chatMessagesBinding.b_2);
        colors = new int[4];
        binding = chatMessagesBinding;
        chatCallback = chatMessageHandler;
        // Background colors for the cards
        colors[0] = ContextCompat.getColor(itemView.getContext(), ColorResourceIds.orange_a_lighter);
        colors[1] = ContextCompat.getColor(itemView.getContext(), ColorResourceIds.yellow_lighter);
        colors[2] = ContextCompat.getColor(itemView.getContext(), ColorResourceIds.green_lighter);
        colors[3] = ContextCompat.getColor(itemView.getContext(), ColorResourceIds.yellow_lighter);
    }


}
