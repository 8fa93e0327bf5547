// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry here serves: WeChat's
// answer to a request, as it comes back in the Intent that starts the app's wxapi activities.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    static final String KEY_TYPE = "wxapi_resp_type";
    static final String KEY_ERR_CODE = "wxapi_resp_err_code";
    static final String KEY_ERR_STR = "wxapi_resp_err_str";

    public int errCode;
    public String errStr;

    /** The command type (ConstantsAPI.COMMAND_*). */
    public abstract int getType();

    /** Writes this answer into the extras of the Intent that carries it. */
    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt(KEY_ERR_CODE, errCode);
        bundle.putString(KEY_ERR_STR, errStr);
    }

    /** Reads this answer from the extras of the Intent that carries it. */
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
        errStr = bundle.getString(KEY_ERR_STR);
    }

    /** The command type an answer in these extras has, 0 when they carry none. */
    public static int typeOf(Bundle bundle) {
        return bundle != null ? bundle.getInt(KEY_TYPE, 0) : 0;
    }
}
