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
import com.google.android.play.core.install.zza;

/**
 * Reacts to app update install states: once the update is downloaded (status 11) it offers
 * a reload and stops listening for further states.
 */
public final class UpdateInstallListener {
    public final HomeActivityNew activity;

    public UpdateInstallListener(HomeActivityNew activity) {
        this.activity = activity;
    }

    public final void onUpdateDownloaded(zza state) {
        HomeActivityNew activity = this.activity;
        int i = HomeActivityNew.INIT_VALUE;
        int n = state.a;
        // Install status 11 means the download is done; every other state is ignored, and the
        // listener stays registered for those.
        if (n == 11) {
            MyApp app = MyApp.instance;
            Toast t = Toast.makeText(app, "App Downloaded", Toast.LENGTH_LONG);
            t.show();
            BaseMainBinding baseMainBinding = activity.binding;
            // Duration -2 keeps the snackbar shown until the user acts on it.
            Snackbar g = Snackbar.make(baseMainBinding.bottomNavigation, "Just Downloaded an Update", -2);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) g.i.getLayoutParams();
            // Gravity 81 is bottom plus horizontal center.
            layoutParams.gravity = 81;
            g.i.setLayoutParams(layoutParams);
            UpdateClickListener listener = new UpdateClickListener(activity, 1);
            g.setAction("Reload", listener);
            Context ctx = activity;
            int id = ColorResourceIds.Accent;
            int color = ContextCompat.getColor(ctx, id);
            // Reaches into the snackbar's child view to colour the action button, so this depends
            // on that view's layout.
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) g.i.getChildAt(0);
            Button button = snackbarContentLayout.getActionView();
            button.setTextColor(color);
            g.h();
            com.google.android.play.core.appupdate.d appUpdateManager = activity.appUpdateManager;
            if (appUpdateManager != null) {
                UpdateInstallListener installStateUpdatedListener = activity.installStateListener;
                // Locks the manager and then its registry, in that order, before removing the
                // listener; the listener stops only after the first downloaded state.
                synchronized (appUpdateManager) {
                    com.google.android.play.core.appupdate.c installListenerRegistry = appUpdateManager.b;
                    synchronized (installListenerRegistry) {
                        installListenerRegistry.a.c("unregisterListener");
                        // Removing a null listener fails fast with an exception instead of being
                        // ignored.
                        if (installStateUpdatedListener != null) {
                            installListenerRegistry.d.remove(installStateUpdatedListener);
                            installListenerRegistry.a();
                        } else {
                            throw new NullPointerException("Unregistered Play Core listener should not be null.");
                        }
                    }
                }
            }
            // Clears the loading flag only once the download-finished path has run.
            activity.getViewModel().isLoadingLiveData.setValue(Boolean.FALSE);
        }
    }
}
