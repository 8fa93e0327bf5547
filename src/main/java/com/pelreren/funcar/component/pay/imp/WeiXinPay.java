/*
 * Runs a WeChat app payment through the IWXAPI SDK and reports the outcome through the callback it
 * inherits from BasePay. The constructor creates the API object from the activity and hands it the
 * activity's intent. pay() checks the prepared order data and sends a PayReq. The answer comes
 * back later as a BaseResp to onResp, but only when an intent carrying it is given to
 * handleIntent, either in the constructor or through setIntent. onResp turns the SDK error code
 * into a success call or into a PelrerenError with a numeric code.
 */
package com.pelreren.funcar.component.pay.imp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.pelreren.core.exception.PelrerenError;
import com.pelreren.core.log.DLog;
import com.pelreren.core.pay.BasePay;
import com.pelreren.core.pay.data.WeiXinPayData;
import com.pelreren.funcar.component.pay.PayUtil;

import java.lang.ref.WeakReference;

public class WeiXinPay extends BasePay<WeiXinPayData> implements IWXAPIEventHandler {
    private static final String TAG = "WeiXinPay";
    /**
     * The activity is held weakly, but the constructor reads it at once, so it must still be alive
     * when this object is built.
     */
    private WeakReference<Activity> mActivityWeakReference;
    private IWXAPI mIWXAPI;

    public WeiXinPay(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
        mIWXAPI = WXAPIFactory.createWXAPI(mActivityWeakReference.get(), null);
        mIWXAPI.handleIntent(mActivityWeakReference.get().getIntent(), this);
    }

    @Override
    public void pay() {
        if (!PayUtil.checkCanPayWithWechat()) {
            // Uses the same code and message that onResp uses for ERR_UNSUPPORT, so callers get
            // code -2 in both cases.
            mPayCallback.onPayError(new PelrerenError(-2, "无法初始化支付平台"));
            return;
        }

        WeiXinPayData payData = mPayData.getPayData();
        // Null data, or data that fails checkPayData, is reported as code -4, the same code onResp
        // uses for responses it does not recognise.
        if (payData != null && payData.checkPayData()) {
            //doPay
            PayReq mReq = new PayReq();
            mReq.appId = payData.appId;
            mReq.partnerId = payData.partnerId;
            mReq.prepayId = payData.prepayId;
            mReq.packageValue = payData.packageValue;
            mReq.nonceStr = payData.nonceStr;
            mReq.timeStamp = payData.timeStamp;
            mReq.sign = payData.sign;

            // registerApp runs on every pay call, using the order's own appId, and always before
            // sendReq.
            mIWXAPI.registerApp(mReq.appId);
            mIWXAPI.sendReq(mReq);
        } else {
            DLog.i(TAG, String.valueOf(payData));
            mPayCallback.onPayError(new PelrerenError(-4, "unknow error!"));
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // A response that has no callback to report to throws instead of being dropped.
        if (mPayCallback == null) {
            throw new NullPointerException("PayCallBack is Null");
        }
        // Responses of any other command type are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errorCode = resp.errCode;
            int retCode = 0;
            String msg = "支付失败";
            switch (errorCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //支付成功
                    mPayCallback.onPaySuccess(null);
                    return;
                // Cancelling is reported through onPayError with code 0, not as success. For
                // example, ERR_USER_CANCEL with an empty errStr gives PelrerenError(0, the default
                // cancel text).
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    retCode = 0;
                    msg = TextUtils.isEmpty(resp.errStr) ? "取消支付" : resp.errStr;
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED://发送失败
                case BaseResp.ErrCode.ERR_AUTH_DENIED://授权失败
                case BaseResp.ErrCode.ERR_COMM://其它错误
                    retCode = -1;
                    if (!TextUtils.isEmpty(resp.errStr)) {
                        msg = resp.errStr;
                    }
                    break;
                // Without an errStr this uses the same message as the check at the start of pay().
                case BaseResp.ErrCode.ERR_UNSUPPORT://不支持错误
                    retCode = -2;
                    if (!TextUtils.isEmpty(resp.errStr)) {
                        msg = resp.errStr;
                    } else {
                        msg = "无法初始化支付平台";
                    }
                    break;
                default:
                    // Any error code not listed above becomes -4, and the SDK's errStr is kept
                    // when there is one.
                    retCode = -4;
                    msg = TextUtils.isEmpty(resp.errStr) ? "unknow error!" : resp.errStr;
                    break;
            }

            mPayCallback.onPayError(new PelrerenError(retCode, msg));
        }
    }

    /**
     * Passes a later intent to the SDK so that a response carried in it reaches onResp. Does
     * nothing if there is no API object.
     */
    public void setIntent(Intent intent) {
        if (mIWXAPI != null) {
            mIWXAPI.handleIntent(intent, this);
        }
    }
}
