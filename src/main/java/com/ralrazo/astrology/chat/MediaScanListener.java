/*
 * Listener for a media scan. Whatever path and uri are reported, it posts a ToastTask of kind 2 on
 * ChatActivity's UI thread. That task shows the saved-and-in-gallery message, and runOnUiThread
 * keeps the toast on the main thread.
 */
package com.ralrazo.astrology.chat;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ChatActivity activity;

    public MediaScanListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int stable = ChatActivity.defaultValue;
        ChatActivity chatActivity = this.activity;
        chatActivity.runOnUiThread(new ToastTask(chatActivity, 2));
    }
}
