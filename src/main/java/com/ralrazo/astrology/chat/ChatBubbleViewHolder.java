/*
 * Holds one chat bubble row: the ToolbarBinding root is the item view, and the two callbacks are
 * kept on the holder for row listeners such as ChatMessageLongClickListener to call.
 */
package com.ralrazo.astrology.chat;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;


import com.ralrazo.astrology.databinding.ToolbarBinding;

public final class ChatBubbleViewHolder extends RecyclerView.ViewHolder {
    public final ChatEventHandler clickListener;
    public final ToolbarBinding binding;
    public final com.payu.ui.j inflatedView;
    public final ChatFragmentCallback longClickListener;

    public ChatBubbleViewHolder(ToolbarBinding binding, ChatFragmentCallback longClickListener, ChatEventHandler clickListener) {
        super(binding.root);
        this.binding             = binding;
        this.longClickListener = longClickListener;
        this.clickListener     = clickListener;
        LayoutInflater inflater  = LayoutInflater.from(binding.root.getContext());
        // Builds inflatedView once per holder from the row's inflater and contentLayout, so a
        // recycled row keeps it.
        this.inflatedView = com.payu.ui.j.m(inflater, binding.contentLayout);
    }
}
