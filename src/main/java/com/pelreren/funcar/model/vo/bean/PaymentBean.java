/*
 * Keeps a name together with two int values; the only constructor takes all three, and each can be
 * changed later through its setter.
 */
package com.pelreren.funcar.model.vo.bean;

public class PaymentBean {

    private int paymentResource;
    private String paymentName;

    private int asiaType;

    /**
     * Parameters run name, resource, type, unlike the field order; the two ints share a type, so
     * passing them swapped still compiles.
     */
    public PaymentBean(String paymentName, int paymentResource, int asiaType) {
        this.paymentName = paymentName;
        this.paymentResource = paymentResource;
        this.asiaType = asiaType;
    }

    public int getAsiaType() {
        return asiaType;
    }

    public void setAsiaType(int asiaType) {
        this.asiaType = asiaType;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public int getPaymentResource() {
        return paymentResource;
    }

    public void setPaymentResource(int paymentResource) {
        this.paymentResource = paymentResource;
    }
}
