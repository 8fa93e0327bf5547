package com.pelreren.core.utils;

import android.content.pm.ApplicationInfo;

import com.pelreren.core.PelrerenCore;

public class SystemUtil {
    /**
     * Logs are written only by a debuggable build.
     */
    public static boolean isCanLog() {
        return PelrerenCore.context != null
                && (PelrerenCore.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
