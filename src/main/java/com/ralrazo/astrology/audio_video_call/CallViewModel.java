/*
 * Holds the state of one call for the call screen: its type (NONE until set), its channel, token
 * and user, and its connection, microphone and video flags.
 */
package com.ralrazo.astrology.audio_video_call;

import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.utils.ServiceType2;

public final class CallViewModel extends ViewModel {
    public ServiceType2 callType = ServiceType2.NONE;
    public String channelName;
    public String channelId;
    public boolean connected;
    public boolean micMuted;
    public String token;
    public String userId;
    public boolean videoEnabled;
}
