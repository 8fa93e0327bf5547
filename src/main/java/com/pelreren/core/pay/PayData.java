package com.pelreren.core.pay;

/**
 * What the server answers to a payment commit: the signed order string that the payment client
 * takes (for WeChat it is the WeiXinPayData as JSON).
 */
public class PayData {
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
