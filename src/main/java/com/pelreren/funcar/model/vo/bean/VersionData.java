/*
 * An immutable version record, built through Builder and turned into JSON by toJson for
 * UpdateChecker. Gson takes the JSON keys from the field names, so renaming a field changes what
 * the receiver reads.
 */
package com.pelreren.funcar.model.vo.bean;

import com.google.gson.Gson;

/**
 * What the upgrade dialog hands to UpdateChecker, as JSON: {"url", "versionCode", "updateMessage"}.
 */
public class VersionData {

    private String url;
    private int versionCode;
    private String updateMessage;

    /**
     * Private, so Builder is the only way to create one.
     */
    private VersionData(Builder builder) {
        url = builder.url;
        versionCode = builder.versionCode;
        updateMessage = builder.updateMessage;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String toJson() {
        // Gson leaves out null fields by default, so a missing url or updateMessage gives no key
        // at all. A versionCode that was never set is written as 0.
        return new Gson().toJson(this);
    }

    public static final class Builder {
        private String url;
        private int versionCode;
        private String updateMessage;

        public Builder() {
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public Builder versionCode(int val) {
            versionCode = val;
            return this;
        }

        public Builder updateMessage(String val) {
            updateMessage = val;
            return this;
        }

        /**
         * Copies the builder's current values. The same builder can be changed and built again
         * without affecting objects already built.
         */
        public VersionData build() {
            return new VersionData(this);
        }
    }
}
