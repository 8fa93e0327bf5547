/*
 * Acts as the screen the WeChat SDK calls back after a login or share request, showing the outcome
 * to the user and then closing. onCreate builds and registers the API client and hands it the
 * launching intent. onNewIntent passes any later intent to the same client, so onCreate must run
 * first to set the lateinit field. The SDK then calls onResp, which branches on the response type.
 */
package com.pelreren.funcar.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.tencent.mm.sdk.constants.ConstantsAPI
import com.tencent.mm.sdk.modelbase.BaseReq
import com.tencent.mm.sdk.modelbase.BaseResp
import com.tencent.mm.sdk.modelmsg.SendAuth
import com.tencent.mm.sdk.openapi.IWXAPI
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler
import com.tencent.mm.sdk.openapi.WXAPIFactory
import com.pelreren.core.ext.show
import com.pelreren.core.ext.showAtCenter

open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var wxAPI: IWXAPI

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        wxAPI.handleIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        wxAPI = WXAPIFactory.createWXAPI(this,"", true)
        wxAPI.registerApp("")
        wxAPI.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        // A null response skips every message but still reaches finish.
        resp?.run {
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                //登录回调
                if (errCode != BaseResp.ErrCode.ERR_OK) {
                    showAtCenter("授权失败")
                } else {
                    val authResp: SendAuth.Resp = resp as SendAuth.Resp
                }
            } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                //分享回调
                if (errCode != BaseResp.ErrCode.ERR_OK) {
                    show("分享失败")
                } else {
                    showAtCenter("分享成功")
                }
            }
        }
        // Finishing after every response keeps this screen from staying open once the callback is
        // handled.
        finish()
    }
}
