package com.ralrazo.astrology.ui.activities.home;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;

/**
 * Click handler of the home screen: kind 0 opens the search with the current query,
 * any other kind completes a downloaded app update.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivityNew activity;

    public UpdateClickListener(HomeActivityNew activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivityNew activity = this.activity;
        // Kind 0 searches with the current query; every other kind completes the update install.
        switch (kind) {
            case 0:
                int temp = HomeActivityNew.INIT_VALUE;
                HomeViewModel v2 = activity.getViewModel();
                activity.openSearch(v2.query);
                break;
            default:
                com.google.android.play.core.appupdate.d appUpdateManager = activity.appUpdateManager;
                if (appUpdateManager != null) {
                    String pkg = appUpdateManager.c.getPackageName();
                    com.google.android.play.core.appupdate.i apiState = appUpdateManager.a;
                    com.google.android.play.core.appupdate.internal.q stateMachine = apiState.a;
                    // Without a state machine the request fails at once with install error -9;
                    // that error is logged only when PlayCore error logging is on.
                    if (stateMachine == null) {
                        Object[] args = {-9};
                        com.google.android.play.core.appupdate.internal.j logger =
                                com.google.android.play.core.appupdate.i.e;
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore",
                                    com.google.android.play.core.appupdate.internal.j.d(logger.b, "onError(%d)", args));
                        }
                        Tasks.forException(new InstallException(-9));
                    } else {
                        Object[] args2 = {pkg};
                        com.google.android.play.core.appupdate.i.e.c("completeUpdate(%s)", args2);
                        // One completion source serves both steps: the posted task runs sendTask,
                        // which asks the service to complete the update for this package.
                        TaskCompletionSource task = new TaskCompletionSource();
                        com.google.android.play.core.appupdate.e sendTask =
                                new com.google.android.play.core.appupdate.e(apiState, task, task, pkg, 1);
                        com.google.android.play.core.appupdate.e postTask =
                                new com.google.android.play.core.appupdate.e(stateMachine, task, task, sendTask, 2);
                        stateMachine.a().post(postTask);
                        // The task is never observed, so a failure to complete the update is not
                        // reported here.
                        task.getTask();
                    }
                }
                break;
        }
    }
}
