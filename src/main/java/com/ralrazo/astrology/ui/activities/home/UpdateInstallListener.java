/*
 * When Play reports that an update has finished downloading, shows a toast and a snackbar over the
 * bottom navigation whose Reload action completes the install. It then unregisters itself and
 * turns off the loading flag. Every other install state passes with no effect.
 */
package com.ralrazo.astrology.ui.activities.home;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ralrazo.astrology.ColorResourceIds;
import com.ralrazo.astrology.databinding.BaseMainBinding;
import com.ralrazo.astrology.utils.MyApp;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Reacts to app update install states: once the update is downloaded (status 11) it offers
 * a reload and stops listening for further states.
 */
public final class UpdateInstallListener implements InstallStateUpdatedListener {
    public final HomeActivityNew activity;

    public UpdateInstallListener(HomeActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        HomeActivityNew activity = this.activity;
        int i = HomeActivityNew.INIT_VALUE;
        int n = state.installStatus();
        // Any other status, such as progress or failure, skips the whole block.
        if (n == 11) {
            MyApp app = MyApp.getInstance();
            Toast t = Toast.makeText(app, "App Downloaded", Toast.LENGTH_LONG);
            t.show();
            BaseMainBinding baseMainBinding = activity.binding;
            // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until the user acts
            // on it or it is dismissed.
            Snackbar g = Snackbar.make(baseMainBinding.bottomNavigation, "Just Downloaded an Update", -2);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) g.getView().getLayoutParams();
            // 81 is Gravity.BOTTOM combined with CENTER_HORIZONTAL, which places the snackbar at
            // the bottom centre.
            layoutParams.gravity = 81;
            g.getView().setLayoutParams(layoutParams);
            // Kind 1 makes the click complete the downloaded update instead of retrying the
            // version check.
            UpdateClickListener listener = new UpdateClickListener(activity, 1);
            g.setAction("Reload", listener);
            Context ctx = activity;
            int id = ColorResourceIds.Accent;
            int color = ContextCompat.getColor(ctx, id);
            // The action button sits inside the snackbar view's first child, so the view is
            // unwrapped to reach it.
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) ((android.view.ViewGroup) g.getView()).getChildAt(0);
            Button button = snackbarContentLayout.getActionView();
            button.setTextColor(color);
            g.show();
            AppUpdateManager appUpdateManager = activity.getAppUpdateManager();
            if (appUpdateManager != null) {
                // The activity must return the same instance it registered; otherwise nothing is
                // removed, and a later downloaded state would show a second snackbar.
                UpdateInstallListener installStateUpdatedListener = activity.getInstallStateListener();
                // The listener stops only after the first downloaded state.
                appUpdateManager.unregisterListener(installStateUpdatedListener);
            }
            // Turns the home screen's loading flag off once the download has finished.
            activity.getViewModel().isLoadingLiveData.setValue(Boolean.FALSE);
        }
    }
}
