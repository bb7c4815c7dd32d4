/*
 * AgoraEventHandler posts this task to the UI thread, with kind 1 when a remote user joins and
 * kind 0 when one goes offline. run reads the current callType from the fragment's CallViewModel
 * and acts only when its ordinal is 3 or 4. For any other ordinal, a join or leave leaves the
 * views unchanged. Removal works on the fragment's remoteCanvas field, and adding goes through
 * addRemoteView, so the two kinds share that field as the record of the shown remote view.
 */
package com.ralrazo.astrology.audio_video_call;

import android.view.ViewGroup;

import io.agora.rtc2.video.VideoCanvas;

/**
 * Removes (kind 0) or adds (other kinds) the remote video view of a user on video calls.
 */
public final class VideoViewTask implements Runnable {
    public final int kind;
    public final AudioVideoCallFragment fragment;
    /**
     * The engine's id for the remote user the event is about.
     */
    public final int uid;

    public VideoViewTask(AudioVideoCallFragment videoCallFragment, int j, int id) {
        this.kind = id;
        this.fragment = videoCallFragment;
        this.uid = j;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AudioVideoCallFragment videoCallFragment = this.fragment;
                int ordinal = videoCallFragment.getCallViewModel().callType.ordinal();
                int i = this.uid;
                switch (ordinal) {
                    case 4: {
                        VideoCanvas remoteCanvas = videoCallFragment.remoteCanvas;
                        // The uid check keeps an offline event for some other user from removing
                        // the view currently shown. The null check covers the case where no remote
                        // view was added.
                        if (remoteCanvas != null && remoteCanvas.uid == i) {
                            ((ViewGroup) remoteCanvas.view.getParent()).removeView(remoteCanvas.view);
                            // Cleared so a later offline event finds nothing to remove and a later
                            // join starts fresh.
                            videoCallFragment.remoteCanvas = null;
                        }
                        break;
                    }
                    case 3: {
                        VideoCanvas remoteCanvas = videoCallFragment.remoteCanvas;
                        if (remoteCanvas != null && remoteCanvas.uid == i) {
                            ((ViewGroup) remoteCanvas.view.getParent()).removeView(remoteCanvas.view);
                            videoCallFragment.remoteCanvas = null;
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                AudioVideoCallFragment audioVideoCallFragment = this.fragment;
                int ordinal = audioVideoCallFragment.getCallViewModel().callType.ordinal();
                int i = this.uid;
                switch (ordinal) {
                    case 4:
                        // The fragment builds and shows the view for this uid. The same call is
                        // made for ordinal 3 below.
                        audioVideoCallFragment.addRemoteView(i);
                        break;
                    case 3:
                        audioVideoCallFragment.addRemoteView(i);
                        break;
                    default:
                        break;
                }
                return;
            }
        }
    }
}
