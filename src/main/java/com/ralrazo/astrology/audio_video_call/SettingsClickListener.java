/*
 * Every construction of this listener leads to the same action. The app's details page is opened
 * in system settings, built from the host's package name and started from the host activity.
 */
package com.ralrazo.astrology.audio_video_call;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens the app's system settings page, whichever dialog button was pressed.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * Only selects a switch case. Ids 0, 1, 2 and every other value run identical steps, so the id
     * never changes what a click does.
     */
    public final int actionId;
    public final FragmentActivity host;

    /**
     * The host is kept for both the Context used to start the settings screen and the package name
     * put in the URI.
     */
    public SettingsClickListener(FragmentActivity n, int id) {
        this.actionId = id;
        this.host = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                Context host = this.host;
                // Uri.fromParts with scheme "package", the package name as the scheme-specific
                // part and no fragment gives a URI of the form package:<name>. That tells the
                // settings action which app's page to show.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.host.getPackageName(), (String) null));
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen as a new task instead of
                // stacking it on this app's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.startActivity(intent);
                return;
            case 1:
                Context host2 = this.host;
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.host.getPackageName(), (String) null));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host2.startActivity(intent2);
                return;
            case 2:
                Context host3 = this.host;
                Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.host.getPackageName(), (String) null));
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host3.startActivity(intent3);
                return;
            default:
                Context host4 = this.host;
                Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.host.getPackageName(), (String) null));
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host4.startActivity(intent4);
                return;
        }
    }
}
