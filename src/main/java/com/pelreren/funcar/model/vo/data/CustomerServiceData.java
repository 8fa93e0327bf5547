/*
 * Holds three strings of kf contact data, each read and written only through its own getter and
 * setter with no checks, and each null until set.
 */
package com.pelreren.funcar.model.vo.data;

public class CustomerServiceData {

    private String kfWorkTime;//客服工作时间
    private String kfWetch;//客服微信
    private String kfMobile;//客服电话

    public String getKfWorkTime() {
        return kfWorkTime;
    }

    public void setKfWorkTime(String kfWorkTime) {
        this.kfWorkTime = kfWorkTime;
    }

    public String getKfWetch() {
        return kfWetch;
    }

    public void setKfWetch(String kfWetch) {
        this.kfWetch = kfWetch;
    }

    public String getKfMobile() {
        return kfMobile;
    }

    public void setKfMobile(String kfMobile) {
        this.kfMobile = kfMobile;
    }
}
