package com.ralrazo.astrology.ui.activities.home;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Click handler of the home screen: kind 0 checks again for an update against the stored server
 * version (the Retry of the update snackbar), any other kind completes a downloaded app update.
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
        // Kind 0 retries the update check; every other kind completes the update install.
        switch (kind) {
            case 0:
                int temp = HomeActivityNew.INIT_VALUE;
                HomeViewModel v2 = activity.getViewModel();
                activity.checkAppVersion(v2.query);
                break;
            default:
                AppUpdateManager appUpdateManager = activity.getAppUpdateManager();
                // Asks Play to install the downloaded update; the task is never observed, so a
                // failure to complete the update is not reported here.
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
                break;
        }
    }
}
