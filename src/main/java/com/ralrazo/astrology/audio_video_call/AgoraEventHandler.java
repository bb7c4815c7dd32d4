/*
 * Relays three RTC engine callbacks to a call screen on that screen's UI thread: joining the
 * channel, a remote user joining, and a remote user going offline. The kind given at construction
 * says what the target is. Kind 0 means an AudioVideoCallFragment; any other value means an
 * AgoraActivity. For the fragment, a user joining builds a VideoViewTask of kind 1 and a user
 * leaving builds one of kind 0, each carrying the remote uid. For the activity, the uid goes to m
 * or n instead.
 */
package com.ralrazo.astrology.audio_video_call;

import android.app.Activity;

import androidx.activity.n;
import androidx.core.content.res.m;

import com.ralrazo.astrology.ui.activities.agora.AgoraActivity;

import io.agora.rtc2.IRtcEngineEventHandler;

public final class AgoraEventHandler extends IRtcEngineEventHandler {
    /**
     * Must agree with the type of target, or the casts in every callback throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onJoinChannelSuccess(String str, int i, int i2) {
        switch (this.kind) {
            case 0:
                ((AudioVideoCallFragment) this.target).requireActivity().runOnUiThread(new StartupTask(this, 0));
                return;
            default:
                StartupTask startupTask = new StartupTask(this, 1);
                ((AgoraActivity) this.target).runOnUiThread(startupTask);
                return;
        }
    }

    @Override
    public final void onUserJoined(final int i, int i2) {
        switch (this.kind) {
            case 0:
                AudioVideoCallFragment audioVideoCallFragment = (AudioVideoCallFragment) this.target;
                // Only the remote uid is passed on; the callback's second argument is not used.
                audioVideoCallFragment.requireActivity().runOnUiThread(new VideoViewTask(audioVideoCallFragment, i, 1));
                return;
            default:
                AgoraActivity agoraActivity = (AgoraActivity) this.target;
                agoraActivity.runOnUiThread(new m(i, 1, agoraActivity));
                return;
        }
    }

    @Override
    public final void onUserOffline(final int i, int i2) {
        switch (this.kind) {
            case 0:
                AudioVideoCallFragment audioVideoCallFragment = (AudioVideoCallFragment) this.target;
                audioVideoCallFragment.requireActivity().runOnUiThread(new VideoViewTask(audioVideoCallFragment, i, 0));
                return;
            default:
                AgoraActivity agoraActivity = (AgoraActivity) this.target;
                agoraActivity.runOnUiThread(new n(agoraActivity, i));
                return;
        }
    }

    public AgoraEventHandler(Object obj, int id) {
        this.kind = id;
        this.target = obj;
    }
}
