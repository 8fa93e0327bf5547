package com.pelreren.funcar.model.vo.bean;

/**
 * A created recharge order, paid next through its orderId.
 */
public class PreOrderBean {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
