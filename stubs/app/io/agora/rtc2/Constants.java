/*
 * Stand-in for io.agora.rtc2.Constants of Agora's RTC SDK (not served; native libraries cannot
 * load on the JVM): the constants the app passes, with the SDK's values.
 */
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int AUDIO_SCENARIO_DEFAULT = 0;
    public static final int ERR_INVALID_ARGUMENT = -2;
}
