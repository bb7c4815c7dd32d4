package com.ralrazo.astrology.audio_video_call;


import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * Runs one of several small tasks, selected by the task id.
 */
public final class StartupTask implements Runnable {
    /**
     * Any id above 5 falls through to the default branch.
     */
    public final int taskId;

    public StartupTask(int id) {
        this.taskId = id;
    }

    /**
     * The handler argument is not stored; only the id matters.
     */
    public StartupTask(IRtcEngineEventHandler iRtcEngineEventHandler, int id) {
        this.taskId = id;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                return;
            case 1:
                return;
            // Ids 2 to 6 were start-up tasks of the Firebase and PayU libraries, merged here by the
            // release build; the libraries run their own, and nothing here builds these ids.
            default:
                return;
        }
    }
}
