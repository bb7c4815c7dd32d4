/*
 * Thin static entry points that call Android platform APIs for notification channels, vibration,
 * the lock screen, bitmap decoding and service start. Each method passes its arguments straight to
 * one framework call or field, which keeps every use of those newer APIs in one place.
 */
package com.ralrazo.astrology.services;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.VibrationEffect;

import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.ui.activities.orderRequest.OrderRequestActivity;

/**
 * Static wrappers around newer Android framework APIs.
 */
public abstract class ServiceStarter {
    /**
     * Returns null when no channel with this id exists yet, so callers can test for it before
     * creating one with createAvailabilityChannel.
     */
    public static NotificationChannel findAvailabilityChannel(NotificationManager nm) {
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * With minimum importance, this channel's notifications make no sound.
     */
    public static NotificationChannel createChannel(CharSequence name, String id) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_MIN);
    }

    public static NotificationChannel createAvailabilityChannel(String channelName) {
        return new NotificationChannel(
                "com.google.android.gms.availability",
                channelName,
                NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Repeat index 3 makes the pattern loop from the fourth timing until it is cancelled, so
     * timings needs at least four entries.
     */
    public static VibrationEffect createWaveform(long[] timings) {
        return VibrationEffect.createWaveform(timings, 3);
    }

    /**
     * The callback is null, so the caller is never told whether the keyguard was dismissed.
     */
    public static void dismissKeyguard(KeyguardManager km, OrderRequestActivity ctx) {
        km.requestDismissKeyguard(ctx, null);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options opts) {
        opts.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options opts, ColorSpace cs) {
        opts.inPreferredColorSpace = cs;
    }

    /**
     * The started service must call startForeground soon after starting, or the system stops it.
     */
    public static void startForegroundService(HomeActivityNew ctx, Intent intent) {
        ctx.startForegroundService(intent);
    }

    public static void clearOutConfig(BitmapFactory.Options opts) {
        opts.outConfig = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options opts) {
        opts.outColorSpace = null;
    }
}
