/*
 * Turns a long press on a chat list row into a call on that row holder's callback, with kind
 * choosing the holder type. Kind 0 passes a ChatMessage and the pressed view to the clickListener
 * of the chat package ChatMessageViewHolder. Any other kind passes a
 * PredefinedChatMessagesModelData to the onClick function of the adapters package holder.
 */
package com.ralrazo.astrology.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.data.network.response.ChatMessage;
import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModelData;

import kotlin.jvm.functions.Function1;

public final class ChatLongClickListener implements View.OnLongClickListener {

    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int kind;

    public ChatLongClickListener(RecyclerView.ViewHolder holder, Object item, int index) {
        this.kind = index;
        this.holder = holder;
        this.item = item;
    }
    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind){
            case 0:
                ((ChatMessageViewHolder) holder).clickListener.invoke((ChatMessage) item, view);
                // Returning true consumes the long press, so the view does not also deliver a
                // normal click for it.
                return true;
            default:
                ((Function1) ((com.ralrazo.astrology.ui.adapters.ChatMessageViewHolder) holder).getOnClick())
                        .invoke((PredefinedChatMessagesModelData) item);
                return true;
        }

    }
}
