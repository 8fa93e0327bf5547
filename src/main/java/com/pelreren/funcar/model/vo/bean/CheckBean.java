package com.pelreren.funcar.model.vo.bean;

/**
 * A checkable name (a fuel grade or a gun number). check is public because callers write it both
 * as the field and through setCheck/isCheck.
 */
public class CheckBean {

    private String name;
    public boolean check;

    public CheckBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
