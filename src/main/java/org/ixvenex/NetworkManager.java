/*
 * Answers whether the device has a connected active network, through one shared instance that uses
 * the application context.
 */
package org.ixvenex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import it.camera.app.SweetApp;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkManager {
    private static final NetworkManager instance = new NetworkManager();

    public static NetworkManager getInstance() {
        return instance;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) SweetApp.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, gives false.
        return info != null && info.isConnected();
    }
}
