/*
 * One withdrawal request: type 1 bank, 2 WeChat, 3 Alipay. Status 1 means under review, 2 done,
 * and 3 refused.
 */
package com.pelreren.funcar.model.vo.bean;

/**
 * One withdrawal request: type 1 bank, 2 WeChat, 3 Alipay; status 1 under review, 2 done,
 * 3 refused with statusContent as the reason.
 */
public class WithDrawBean {

    private int type;
    /**
     * The account the money goes to.
     */
    private String bankCode;
    private long createTime;
    /**
     * The amount withdrawn, as a double.
     */
    private double price;
    private int status;
    /**
     * Meant to be read only when status is 3, where it gives the reason for the refusal.
     */
    private String statusContent;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusContent() {
        return statusContent;
    }

    public void setStatusContent(String statusContent) {
        this.statusContent = statusContent;
    }
}
