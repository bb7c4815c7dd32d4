/*
 * Handles the popup menu of one chat message. Delete hands the message to the fragment's
 * confirmDeleteMessage. Download reads the message URL and added date and runs l with them, the
 * activity and 3 on a new thread.
 */
package com.ralrazo.astrology.chat;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.data.network.response.ChatMessage;

public final class MessageMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ChatFragment fragment;
    public final ChatMessage message;

    public MessageMenuClickListener(ChatFragment chatFragment, ChatMessage chatMessage) {
        this.fragment = chatFragment;
        this.message = chatMessage;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean booleanValue;
        // Returning true marks the click as handled. Any other item returns false and is left to
        // other handlers.
        if (menuItem.getItemId() == ResourceIds.delete) {
            ChatFragment fragment2 = this.fragment;
            ChatMessage chatMessage = this.message;
            fragment2.confirmDeleteMessage(chatMessage);
            booleanValue = true;
        } else if (menuItem.getItemId() == ResourceIds.download) {
            // The fragment's context is assumed to be its ChatActivity, or the cast throws.
            ChatActivity context = (ChatActivity) this.fragment.getContext();
            String messageUrl = this.message.getMessageUrl();
            String addedDate = this.message.getAddedDate();
            // Downloads the image on a background thread
            new Thread(new androidx.emoji2.text.l(messageUrl, context, addedDate, 3)).start();
            booleanValue = true;
        } else {
            booleanValue = false;
        }
        return booleanValue;
    }
}
