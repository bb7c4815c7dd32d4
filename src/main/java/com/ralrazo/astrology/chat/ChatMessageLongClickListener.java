/*
 * Passes a long-pressed chat message and its view to the holder's clickListener and consumes the
 * press.
 */
package com.ralrazo.astrology.chat;

import android.view.View;

import com.ralrazo.astrology.data.network.response.ChatMessage;

public final class ChatMessageLongClickListener implements View.OnLongClickListener {
    public final ChatBubbleViewHolder holder;
    public final ChatMessage message;
    public final int kind;

    public ChatMessageLongClickListener(ChatBubbleViewHolder holder, ChatMessage message, int index) {
        this.kind = index;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Both branches make the same call, so the value of kind changes nothing here.
        switch (this.kind){
            case 0:
                holder.clickListener.invoke(message, view);
                return true;
            default:
                this.holder.clickListener.invoke(this.message, view);
                return true;
        }

    }
}
