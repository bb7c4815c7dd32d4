/*
 * The host's part that Robolectric leaves out:
 * - Android installs the content providers that the manifest names (FirebaseInitProvider,
 *   FacebookInitProvider) before it calls Application.onCreate; Robolectric calls onCreate first
 *   (robolectric issue 8461);
 * - Android creates a service that the app binds to and hands its binder to the connection;
 *   Robolectric hands over no binder (Firebase Sessions binds its SessionLifecycleService);
 * - a device online has an active network that reaches the internet; Robolectric's default
 *   network has no NET_CAPABILITY_INTERNET, so the app (NetworkMonitor) would think it offline;
 * - a device has been up for a while when an app starts; Robolectric's clock starts near 0, and
 *   the app's click debounce (SystemClock.elapsedRealtime() since 0) would drop the first clicks.
 *   The clock starts at this JVM's uptime, so it also never goes back from one test to the next.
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
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.lang.management.ManagementFactory;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

public class TestMyApp extends MyApp {
  @Override
  public void onCreate() {
    try {
      // Providers are installed before super.onCreate, as Android installs them.
      ProviderInfo[] providers = getPackageManager()
          .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
      // Null when the manifest declares no providers.
      if (providers != null) {
        for (ProviderInfo info : providers) {
          ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
          // attachInfo also calls the provider's onCreate.
          provider.attachInfo(this, info);
        }
      }
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      // A listed provider that cannot be created fails the app start.
      throw new IllegalStateException(e);
    }
    // Each app start adds the JVM's uptime, so later tests start later on the clock.
    ShadowSystemClock.advanceBy(Duration.ofMillis(ManagementFactory.getRuntimeMXBean().getUptime()));
    ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
    // Without an active network's capabilities, nothing is changed.
    if (capabilities != null) {
      Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
    // Called last, so the app starts with providers installed, the clock moved on and the network
    // online.
    super.onCreate();
  }

  @Override
  public boolean bindService(Intent service, ServiceConnection conn, int flags) {
    ComponentName component = service.getComponent();
    // Implicit intents and other packages' services go to Robolectric's own handling.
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
      // An unknown class binds nothing, and false tells the caller so.
      return false;
    }
  }
}
