package com.pelreren.core.log;

import android.util.Log;

import com.pelreren.core.utils.SystemUtil;

/**
 * Logcat logging that is switched off in release builds (SystemUtil.isCanLog()).
 */
public class DLog {
    private static final String TAG = "pelreren";

    public static void e(String... msg) {
        if (!SystemUtil.isCanLog()) return;
        for (String s : msg) {
            Log.e(TAG, s);
        }
    }

    public static void i(String tag, String msg) {
        if (SystemUtil.isCanLog()) Log.i(tag, msg);
    }
}
