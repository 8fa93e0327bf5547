package com.pelreren.funcar.model.vo.bean;

/**
 * One entry of a document list; its id loads the document's details.
 */
public class CommonRichBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
