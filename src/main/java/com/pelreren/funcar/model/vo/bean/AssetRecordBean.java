package com.pelreren.funcar.model.vo.bean;

/**
 * One balance or credit record. num is signed: above 0 came in, below 0 went out.
 */
public class AssetRecordBean {

    private String content;
    private long time;
    private double num;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }
}
