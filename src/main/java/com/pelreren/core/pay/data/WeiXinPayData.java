package com.pelreren.core.pay.data;

import android.text.TextUtils;

/**
 * The signed parameters of a WeChat payment, as the server sends them (JSON in PayData.sign).
 */
public class WeiXinPayData {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    /** True when every parameter is there. */
    public boolean checkPayData() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId)
                && !TextUtils.isEmpty(prepayId) && !TextUtils.isEmpty(packageValue)
                && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp)
                && !TextUtils.isEmpty(sign);
    }

    @Override
    public String toString() {
        return "WeiXinPayData{appId=" + appId + ", partnerId=" + partnerId + ", prepayId=" + prepayId
                + ", packageValue=" + packageValue + ", nonceStr=" + nonceStr + ", timeStamp="
                + timeStamp + ", sign=" + sign + "}";
    }
}
