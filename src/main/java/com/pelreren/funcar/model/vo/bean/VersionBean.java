package com.pelreren.funcar.model.vo.bean;

/**
 * The newest app version: version is "x.y.z", content the update text, url the download.
 * The server's field is isForce, so its getter reads isIsForce.
 */
public class VersionBean {

    private String version;
    private int versionCode;
    private String content;
    private String url;
    private boolean isForce;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIsForce() {
        return isForce;
    }

    public void setIsForce(boolean isForce) {
        this.isForce = isForce;
    }
}
