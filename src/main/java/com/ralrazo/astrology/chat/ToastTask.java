/*
 * Shows one of three fixed toasts on the ChatActivity it was built with. Kind 0 reports a saved
 * image, kind 1 a failed download, and any other kind (MediaScanListener uses 2) a saved image now
 * in the gallery. It must run on the main thread, so callers post it with runOnUiThread.
 */
package com.ralrazo.astrology.chat;

import android.widget.Toast;

public final class ToastTask implements Runnable {
    public final int kind;
    public final ChatActivity activity;

    public ToastTask(ChatActivity chatActivity, int id) {
        this.kind = id;
        this.activity = chatActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int stable = ChatActivity.defaultValue;
                ChatActivity chatActivity = this.activity;
                // Duration 0 is Toast.LENGTH_SHORT. All three messages use it.
                Toast.makeText(chatActivity, "Image saved successfully", 0).show();
                return;
            }
            case 1: {
                int stable = ChatActivity.defaultValue;
                ChatActivity chatActivity2 = this.activity;
                Toast.makeText(chatActivity2, "Failed to download image", 0).show();
                return;
            }
            default: {
                int stable = ChatActivity.defaultValue;
                ChatActivity chatActivity3 = this.activity;
                Toast.makeText(chatActivity3, "Image saved and accessible in gallery", 0).show();
                return;
            }
        }
    }
}
