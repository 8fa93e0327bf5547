package com.pelreren.funcar.component.pay;

import com.pelreren.core.PelrerenCore;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Checks before a payment.
 */
public class PayUtil {

    /** True when WeChat is on this device, so a WeChat payment can be sent to it. */
    public static boolean checkCanPayWithWechat() {
        return WXAPIFactory.createWXAPI(PelrerenCore.getContext(), null).isWXAppInstalled();
    }
}
