/*
 * Reads identifiers of the device, the system and the app; the string getters return "" instead of
 * null.
 */
package com.pelreren.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtil {
    /**
     * The device id: the IMEI where the system still gives it, else the Android id, else "".
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMEI(Context context) {
        String id = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) id = manager.getDeviceId();
        } catch (SecurityException | UnsupportedOperationException ignored) {
            // Not readable without the permission, and never from API 29 on.
        }
        // An empty IMEI is treated like a missing one, so the Android id is used in either case.
        if (id == null || id.isEmpty()) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Settings.Secure.getString can still return null, hence this last fallback.
        return id == null ? "" : id;
    }

    public static String getVersionName(Context context) {
        try {
            // versionName can be unset in the manifest, and it is then null.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // This case is not expected for the app's own package, but the checked exception must
            // be caught; "" is returned then.
            return "";
        }
    }

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static String getPhoneBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static int deviceWidth(Context context) {
        // The width in pixels from the current display metrics, which follow the screen's
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
