/*
 * Reports whether the device has an active network that is connected.
 */
package com.teldalio.templeplacerun;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the active network is connected.
 */
public class Connectivity {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which answers false rather than failing.
        return info != null && info.isConnected();
    }
}
