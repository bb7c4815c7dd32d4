/*
 * Turns activity results for the chat screen into calls on the fragment's media picker callback or
 * its permission handler, choosing the branch by the kind fixed at construction. Kind 0 takes a
 * Boolean saved flag, kind 1 takes a list of picked Uris, and any other kind takes a map from
 * permission names to grant flags. Because the callback type is raw, each cast relies on the kind
 * matching the contract the callback was registered with.
 */
package com.ralrazo.astrology.chat;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import tushar.library.helpers.MediaPicker;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ChatActivityResultCallback implements ActivityResultCallback {
    public final int kind;
    public final ChatFragment fragment;

    public ChatActivityResultCallback(ChatFragment fragment, int index) {
        this.kind = index;
        this.fragment = fragment;
    }
    @Override
    public final void onActivityResult(Object uris) {
        MediaPicker astroListingBinding;
        switch (this.kind){
            case 0:
                // A true result means the capture was saved. The image Uri is read from
                // mediaPicker.capturedImageUri, not from this result.
                boolean saved = ((Boolean) uris).booleanValue();
                astroListingBinding = fragment.mediaPicker;
                if (astroListingBinding == null) {
                    astroListingBinding = null;
                }
                if (saved) {
                    ChatImageUploader imageUploader = (ChatImageUploader) astroListingBinding.resultCallback;
                    if (imageUploader != null) {
                        Uri uri = (Uri) astroListingBinding.capturedImageUri;
                        Uri uri2 = null;
                        if (uri != null) uri2 = uri;
                        // If capturedImageUri is null, the uploader still gets a one-element list,
                        // holding null.
                        imageUploader.invoke(Collections.singletonList(uri2));
                    }
                }
                else {
                    ChatImageUploader imageUploader = (ChatImageUploader) astroListingBinding.resultCallback;
                    if (imageUploader != null) {
                        // A false result reaches the uploader as null, not as an empty list.
                        imageUploader.invoke(null);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                List<Uri> uris2 = (List<Uri>) uris;
                MediaPicker astroListingBinding2 = fragment.mediaPicker;
                if (astroListingBinding2 == null) {
                    astroListingBinding2 = null;
                }
                // Expects fragment.mediaPicker to be set when the result arrives, and passes the
                // picked list on unchanged, whether or not it is empty.
                ChatImageUploader imageUploader2 = (ChatImageUploader) astroListingBinding2.resultCallback;
                if (imageUploader2 != null) {
                    imageUploader2.invoke(uris2);
                    return;
                }
                return;
            default:
                Map<String, Boolean> permissions = (Map<String, Boolean>) uris;
                androidx.appcompat.app.T alertDialog = fragment.alertDialog;
                if (alertDialog == null) {
                    alertDialog = null;
                }
                // Hands the whole grant map to alertDialog.w, and nothing here checks which
                // permissions were granted.
                alertDialog.w(permissions);
                return;
        }
    }

}
