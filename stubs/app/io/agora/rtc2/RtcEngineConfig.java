/*
 * Stand-in for io.agora.rtc2.RtcEngineConfig of Agora's RTC SDK (not served; native libraries
 * cannot load on the JVM): the settings RtcEngine.create(config) takes. Only the fields the app sets.
 */
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig mLogConfig = new LogConfig();

    public static class LogConfig {
        public String filePath;
        public int fileSizeInKB;
    }
}
