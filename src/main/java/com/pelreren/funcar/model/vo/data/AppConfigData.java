package com.pelreren.funcar.model.vo.data;

/**
 * The app configuration the server sends at start-up.
 */
public class AppConfigData {
    private AppSettingsData setting;

    public AppSettingsData getSetting() {
        return setting;
    }

    public void setSetting(AppSettingsData setting) {
        this.setting = setting;
    }
}
