package com.pelreren.funcar.wxapi

import android.app.Activity
import com.tencent.mm.sdk.modelbase.BaseReq
import com.tencent.mm.sdk.modelbase.BaseResp
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler

/**
 * Both SDK callbacks accept their events and do nothing with them.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onResp(p0: BaseResp?) {
    }

    override fun onReq(p0: BaseReq?) {
    }
}
