package com.ralrazo.astrology.audio_video_call;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.payu.ui.model.managers.HashManager;
import com.payu.ui.model.utils.ViewUtils;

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
            case 2:
                // Only reads the static field, which loads that class; the value is discarded.
                int flag = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 3:
                CrashlyticsWorker.c();
                return;
            case 4:
                com.payu.otpassist.apis.b otpAssistManager = com.payu.otpassist.apis.b.a;
                // The two static fields are reset before b is called with the value of field i.
                com.payu.otpassist.apis.b.d = 0;
                com.payu.otpassist.apis.b.f = null;
                otpAssistManager.b(com.payu.otpassist.apis.b.i);
                return;
            case 5:
                HashManager.a();
                return;
            default:
                ViewUtils.b();
                return;
        }
    }
}
