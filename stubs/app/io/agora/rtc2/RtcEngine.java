/*
 * Stand-in for io.agora.rtc2.RtcEngine of Agora's RTC SDK (not served, and its native libraries
 * cannot load on the JVM). A plain stand-in: no media flows; the settings calls succeed (return 0),
 * and joining or leaving a channel reports onJoinChannelSuccess / onLeaveChannel to the app's
 * event handler on the main thread. Only the members the app calls.
 */
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public abstract class RtcEngine {
    private static RtcEngine instance;

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = context;
        config.mAppId = appId;
        config.mEventHandler = handler;
        return create(config);
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an app id");
        }
        if (instance == null) {
            instance = new Engine(config.mEventHandler);
        }
        return instance;
    }

    /**
     * Only drops the cached engine; the SDK's destroy also frees the engine's native resources.
     */
    public static synchronized void destroy() {
        instance = null;
    }

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

    public abstract int leaveChannel();

    public abstract int enableVideo();

    public abstract int enableAudio();

    public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration config);

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int switchCamera();

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int setAudioScenario(int scenario);

    public abstract int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    public abstract int setEnableSpeakerphone(boolean enabled);

    private static final class Engine extends RtcEngine {
        private final IRtcEngineEventHandler handler;
        /**
         * Callbacks go to the main thread here; the SDK calls the handler on its own thread.
         */
        private final Handler main = new Handler(Looper.getMainLooper());
        private String channel;
        private long joinedAt;

        Engine(IRtcEngineEventHandler handler) {
            this.handler = handler;
        }

        /**
         * Ignores the token and optionalInfo and contacts no server: success is posted with
         * elapsed 0, and no remote user ever joins.
         */
        @Override
        public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
            if (channelName == null || channelName.isEmpty()) {
                return Constants.ERR_INVALID_ARGUMENT;
            }
            final String joined = channelName;
            // uid 0 asks the SDK to pick one.
            final int joinedUid = optionalUid != 0 ? optionalUid : 1 + (int) (Math.random() * 100000);
            channel = joined;
            joinedAt = System.currentTimeMillis();
            if (handler != null) {
                main.post(() -> handler.onJoinChannelSuccess(joined, joinedUid, 0));
            }
            return 0;
        }

        @Override
        public int leaveChannel() {
            if (channel == null) {
                return 0;
            }
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            channel = null;
            if (handler != null) {
                main.post(() -> handler.onLeaveChannel(stats));
            }
            return 0;
        }

        /**
         * Like each settings call below, this returns 0 and changes nothing, where the SDK drives
         * the camera, audio and encoder.
         */
        @Override
        public int enableVideo() {
            return 0;
        }

        @Override
        public int enableAudio() {
            return 0;
        }

        @Override
        public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
            return 0;
        }

        @Override
        public int setupLocalVideo(VideoCanvas local) {
            return 0;
        }

        @Override
        public int setupRemoteVideo(VideoCanvas remote) {
            return 0;
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            return 0;
        }

        @Override
        public int switchCamera() {
            return 0;
        }

        @Override
        public int setChannelProfile(int profile) {
            return 0;
        }

        @Override
        public int setClientRole(int role) {
            return 0;
        }

        @Override
        public int setAudioScenario(int scenario) {
            return 0;
        }

        @Override
        public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
            return 0;
        }

        @Override
        public int setEnableSpeakerphone(boolean enabled) {
            return 0;
        }
    }
}
