/*
 * Turns each connectivity broadcast into one online-or-offline call on the listener given at
 * construction; the static check reads the system's ConnectivityManager and can also be called on
 * its own, without a receiver.
 */
package com.welsano.player.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener whether the device is online each time a connectivity broadcast arrives.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final ConnectivityListener listener;

    public ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onConnectivityChanged(isConnected(context));
        }
    }

    /**
     * False when the service is unavailable or there is no active network; true only when the
     * active network reports itself connected, so a network still connecting counts as offline.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
