package com.pelreren.funcar.model.vo.data;

/**
 * An uploaded image: url is its path on the image host.
 */
public class UploadFileData {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
