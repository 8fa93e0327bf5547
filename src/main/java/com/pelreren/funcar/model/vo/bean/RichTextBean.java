/*
 * Holds a document's title and its HTML content. Rendering the HTML is left to the screen that
 * shows it.
 */
package com.pelreren.funcar.model.vo.bean;

/**
 * A document: its title and its HTML content.
 */
public class RichTextBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
