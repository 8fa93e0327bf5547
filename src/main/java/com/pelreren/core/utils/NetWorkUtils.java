/*
 * Reports the active network's kind as a short string and derives connectivity from that string.
 */
package com.pelreren.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    /**
     * The kind of the active network: "wifi", "mobile", another type name, or "none".
     */
    public static String getAPNStr(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing connectivity manager, no active network, or a network not yet connected all
        // count as "none".
        if (info == null || !info.isConnected()) return "none";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return "mobile";
        // Any other type gives its type name in lower case.
        return info.getTypeName().toLowerCase();
    }

    public static boolean isConnected(Context context) {
        return !"none".equals(getAPNStr(context));
    }
}
