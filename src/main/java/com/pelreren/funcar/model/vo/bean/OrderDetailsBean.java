/*
 * Holds one refuelling order's details: amount in yuan, credit in 趣米, gun, oil, payment state,
 * time and station.
 */
package com.pelreren.funcar.model.vo.bean;

/**
 * The details of a refuelling order: amount in yuan plus credit in 趣米, the gun and oil, the
 * payment state and the station.
 */
public class OrderDetailsBean {

    /**
     * The order id here is a String, while GasOrderBean's id is an int. Code that links the two
     * must convert between them.
     */
    private String orderId;
    private long createTime;
    private double amount;
    /**
     * The credit part of the payment, in 趣米, kept apart from the yuan amount.
     */
    private double credit;
    /**
     * A single String here, while OilBean keeps its gun numbers as an ArrayList.
     */
    private String gunNos;
    private String oilName;
    /**
     * The payment state is kept as the text the server sends. No code here maps it to fixed
     * values.
     */
    private String payment;
    private String gasName;
    private String gasAddress;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public String getGunNos() {
        return gunNos;
    }

    public void setGunNos(String gunNos) {
        this.gunNos = gunNos;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getGasName() {
        return gasName;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public void setGasAddress(String gasAddress) {
        this.gasAddress = gasAddress;
    }
}
