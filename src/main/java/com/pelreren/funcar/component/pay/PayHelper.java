package com.pelreren.funcar.component.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hwangjr.rxbus.RxBus;
import com.pelreren.core.exception.PelrerenError;
import com.pelreren.core.log.DLog;
import com.pelreren.core.pay.BasePay;
import com.pelreren.core.pay.data.WeiXinPayData;
import com.pelreren.funcar.component.pay.imp.WeiXinPay;
import com.pelreren.funcar.model.vo.bean.Event;
import com.tencent.mm.sdk.modelbase.BaseResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts a payment with the order string the server gave (PayData.sign) and posts its outcome on
 * RxBus, tag "payment_success", as an Event.PaymentResult (RechargeViewModel shows it).
 */
public class PayHelper {
    private static final String TAG = "PayHelper";
    private static final String TAG_PAYMENT_RESULT = "payment_success";
    private static final String ALIPAY_PAID = "9000";

    /**
     * The last WeChat payment sent: WXPayEntryActivity hands WeChat's answer to it.
     */
    private static WeiXinPay sWeiXinPay;

    private static final BasePay.PayCallback WECHAT_CALLBACK = new BasePay.PayCallback() {
        @Override
        public void onPaySuccess(Object result) {
            post(true, 0, "支付成功");
        }

        @Override
        public void onPayError(PelrerenError error) {
            String message = error.getMessage();
            post(false, error.getCode(), TextUtils.isEmpty(message) ? "支付失败" : message);
        }
    };

    /**
     * Pays with Alipay. The client blocks, so it runs off the main thread; the outcome is posted
     * on the main thread.
     */
    public static void alipay(final Activity activity, final String sign) {
        Observable.fromCallable(() -> new PayTask(activity).payV2(sign, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    String status = result.get("resultStatus");
                    if (ALIPAY_PAID.equals(status)) {
                        post(true, toCode(status), "支付成功");
                    } else {
                        String memo = result.get("memo");
                        post(false, toCode(status), TextUtils.isEmpty(memo) ? "支付失败" : memo);
                    }
                }, error -> post(false, -1, "支付失败"));
    }

    /**
     * Pays with WeChat through WeiXinPay; sign is the WeiXinPayData as JSON. The outcome is posted
     * at once when the payment can't be sent, otherwise when WeChat answers (WXPayEntryActivity).
     */
    public static void wxpay(Activity activity, String sign) {
        WeiXinPayData payData = null;
        try {
            payData = new Gson().fromJson(sign, WeiXinPayData.class);
        } catch (JsonParseException e) {
            DLog.i(TAG, "unreadable WeChat pay data: " + sign);
        }
        WeiXinPay weiXinPay = new WeiXinPay(activity);
        weiXinPay.setPayCallback(WECHAT_CALLBACK);
        weiXinPay.setPayData(payData);
        sWeiXinPay = weiXinPay;
        weiXinPay.pay();
    }

    /**
     * WeChat's answer to a payment, from WXPayEntryActivity: goes to the WeChat payment sent last,
     * whose callback posts the outcome.
     */
    public static void onWeChatResp(BaseResp resp) {
        WeiXinPay weiXinPay = sWeiXinPay;
        if (weiXinPay == null) {
            DLog.i(TAG, "WeChat answered, but no WeChat payment was sent");
            return;
        }
        weiXinPay.onResp(resp);
    }

    private static int toCode(String status) {
        try {
            return Integer.parseInt(status);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void post(boolean isPaySuccess, int code, String message) {
        RxBus.get().post(TAG_PAYMENT_RESULT, new Event.PaymentResult(isPaySuccess, code, message));
    }
}
