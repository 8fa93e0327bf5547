// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry here serves: the app's
// link to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Sends req to WeChat; false when it can't be sent. */
    boolean sendReq(BaseReq req);

    /**
     * Hands the answer that intent carries (if any) to handler.onResp; false when it carries
     * none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
