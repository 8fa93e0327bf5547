/*
 * Keeps the server's AppConfigData as Gson JSON under "config", in the same Constant.TABLE_PREFS
 * file the account store uses. The file is opened again on each call through
 * PelrerenCore.getContext(), so that context must exist before any call.
 */
package com.pelreren.funcar.model.local.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelreren.core.PelrerenCore;
import com.pelreren.funcar.model.constans.Constant;
import com.pelreren.funcar.model.vo.data.AppConfigData;

/**
 * Stores the app configuration the server sent at start-up (as JSON).
 */
public class CommonSharedPreferences {
    private static final String KEY_CONFIG = "config";

    public static final CommonSharedPreferences instance = new CommonSharedPreferences();

    public static CommonSharedPreferences getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return PelrerenCore.getContext().getSharedPreferences(Constant.TABLE_PREFS, Context.MODE_PRIVATE);
    }

    public AppConfigData getConfigData() {
        String json = prefs().getString(KEY_CONFIG, null);
        // Returns null until updateConfigData has run once. After that, every call parses a new
        // copy.
        return json == null ? null : new Gson().fromJson(json, AppConfigData.class);
    }

    public void updateConfigData(AppConfigData configData) {
        // Overwrites the whole stored config. apply() makes the new value readable at once, though
        // the disk write comes later.
        prefs().edit().putString(KEY_CONFIG, new Gson().toJson(configData)).apply();
    }
}
