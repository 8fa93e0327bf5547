package com.pelreren.funcar.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pelreren.funcar.component.pay.PayHelper
import com.tencent.mm.sdk.modelbase.BaseReq
import com.tencent.mm.sdk.modelbase.BaseResp
import com.tencent.mm.sdk.openapi.IWXAPI
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler
import com.tencent.mm.sdk.openapi.WXAPIFactory

/**
 * Receives WeChat's pay answer, hands it to the payment waiting for it and closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var wxAPI: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxAPI = WXAPIFactory.createWXAPI(this, null)
        if (!wxAPI.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!wxAPI.handleIntent(intent, this)) finish()
    }

    override fun onResp(resp: BaseResp?) {
        // WeChat's pay answer goes to the payment that waits for it, which posts the outcome.
        resp?.let { PayHelper.onWeChatResp(it) }
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }
}
