/*
 * Carries the title, content and button text of the simple status screen. It is Serializable with
 * only String fields, so it can travel whole in an Intent or Bundle extra.
 */
package com.pelreren.funcar.model.vo.bean;

import java.io.Serializable;

/**
 * What the simple status screen shows: its title, the content and the button text.
 */
public class CommStatusBean implements Serializable {

    private String title;
    private String content;
    private String buttonText;

    /**
     * All three texts are set together here. Nothing checks for null, so a null arrives on the
     * screen as is.
     */
    public CommStatusBean(String title, String content, String buttonText) {
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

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

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
