/*
 * Relays system connectivity callbacks to the current screen and to background notifiers.
 * MyApp.isFirstLaunch holds the latest state: true after an available callback and false after a
 * lost one. NetworkMonitor.currentActivity is cast to NetworkListener without a check, so it must
 * implement that interface.
 */
package com.ralrazo.astrology.data.network;

import android.net.ConnectivityManager;
import android.net.Network;

import com.ralrazo.astrology.ui.activities.base.BaseActivity;
import com.ralrazo.astrology.utils.CoroutineObject;
import com.ralrazo.astrology.utils.MyApp;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    //Called when the network is available
    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        // The first onAvailable only flips NetworkMonitor.offline to true and notifies no one;
        // every later call takes the else branch.
        if (!NetworkMonitor.offline) {
            NetworkMonitor.offline = true;
        } else {
            // isFirstLaunch is set before the listener is told, because the listener receives its
            // value.
            MyApp.isFirstLaunch = true;
            BaseActivity activity = NetworkMonitor.currentActivity;
            if (activity != null) {
                ((NetworkListener) activity).onNetworkChanged(MyApp.isFirstLaunch);
            }
            CoroutineObject.INSTANCE.io(new NetworkStatusNotifier());
        }
    }

    //Called when the network is lost
    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        // Loss is reported on every call, with no first-call skip like onAvailable's.
        MyApp.isFirstLaunch = false;
        BaseActivity activity = NetworkMonitor.currentActivity;
        if (activity != null) {
            ((NetworkListener) activity).onNetworkChanged(MyApp.isFirstLaunch);
        }
        CoroutineObject.INSTANCE.io(new NoInternetNotifier());
    }

}
