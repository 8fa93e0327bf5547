/*
 * Groups an int resource id with an invite code and a download address; the single constructor
 * sets all three, so every instance is built with them passed in.
 */
package com.pelreren.funcar.model.vo.bean;

public class PosterBean {

    private int resourceId;
    private String inviteCode;

    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Nothing is checked here, so a null code or address is stored as given.
     */
    public PosterBean(int resourceId, String inviteCode, String downloadUrl) {
        this.resourceId = resourceId;
        this.inviteCode = inviteCode;
        this.downloadUrl = downloadUrl;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
