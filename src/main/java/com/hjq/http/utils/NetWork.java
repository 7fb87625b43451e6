/*
 * Reads the capabilities of the active network through ConnectivityManager. It returns true only
 * when capabilities exist and include the internet capability, so with no capabilities the answer
 * is false. One shared instance serves all callers.
 */
package com.hjq.http.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Whether the device has a network to send requests over. */
public class NetWork {
    private static final NetWork INSTANCE = new NetWork();

    public static NetWork getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
