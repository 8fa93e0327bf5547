package com.pelreren.core;

import android.content.Context;

/**
 * Holds the application context for the core classes (request bodies, the Retrofit cache, toasts).
 * The application sets it once in onCreate.
 */
public class PelrerenCore {
    public static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
