/*
 * Holds the title and url a web page screen opens with. As a Serializable holding two Strings, it
 * can be passed whole as an Intent extra.
 */
package com.pelreren.funcar.model.vo.bean;

import java.io.Serializable;

/**
 * The title and url a web page screen opens with.
 */
public class CommonWebBean implements Serializable {

    private String title;
    private String url;

    public CommonWebBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
