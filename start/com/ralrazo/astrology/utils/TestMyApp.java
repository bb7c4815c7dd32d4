/*
 * The host's part that Robolectric leaves out:
 * - Android installs the content providers that the manifest names (FirebaseInitProvider,
 *   FacebookInitProvider) before it calls Application.onCreate; Robolectric calls onCreate first
 *   (robolectric issue 8461);
 * - Android creates a service that the app binds to and hands its binder to the connection;
 *   Robolectric hands over no binder (Firebase Sessions binds its SessionLifecycleService).
 * Robolectric runs this class in place of the manifest's MyApp (the "Test" prefix), so the app
 * starts as Android starts it.
 */
package com.ralrazo.astrology.utils;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

public class TestMyApp extends MyApp {
  @Override
  public void onCreate() {
    try {
      ProviderInfo[] providers = getPackageManager()
          .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
      if (providers != null) {
        for (ProviderInfo info : providers) {
          ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
          provider.attachInfo(this, info);
        }
      }
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }

  @Override
  public boolean bindService(Intent service, ServiceConnection conn, int flags) {
    ComponentName component = service.getComponent();
    if (component == null || !getPackageName().equals(component.getPackageName())) {
      return super.bindService(service, conn, flags);
    }
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
      // Android creates the service and calls onBind on the main thread
      new Handler(Looper.getMainLooper()).post(() -> {
        IBinder binder = Robolectric.buildService(type, service).create().get().onBind(service);
        conn.onServiceConnected(component, binder);
      });
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
