/*
 * Stand-in for io.agora.rtc2.IRtcEngineEventHandler of Agora's RTC SDK (not served; native
 * libraries cannot load on the JVM): the callbacks the app's handlers override, plus the leave
 * event that the RtcEngine stand-in reports. Every callback does nothing unless overridden.
 */
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    /**
     * The SDK's RtcStats has more fields.
     */
    public static class RtcStats {
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
