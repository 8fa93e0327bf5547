/*
 * Shows rich-text content loaded by key. initParam reads the key from the launching Intent,
 * initData passes it to the view model, and initViewObservable renders each result the view model
 * publishes into a WebView. The launching Intent must carry RICH_TEXT_KEY, because the lateinit
 * richTextKey is only assigned in initParam and initData reads it.
 */
package com.pelreren.funcar.module.common.agreement

import android.os.Bundle
import androidx.lifecycle.Observer
import com.pelreren.core.ext.Otherwise
import com.pelreren.core.ext.WithData
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.CommonRichTextBinding
import kotlinx.android.synthetic.main.activity_service_agrement.*

/**
 * 通用的富文本内容展示窗口
 */
class CommonRichTextActivity : BaseMVVMActivity<CommonRichTextBinding, CommonRichTextViewModel>() {

    private lateinit var richTextKey: String


    override fun initParam() {
        super.initParam()
        if (intent.hasExtra(RICH_TEXT_KEY)) {
            richTextKey = intent.getStringExtra(RICH_TEXT_KEY)
            WithData(Unit)
        } else {
            Otherwise
        }
    }

    companion object {
        //富文本关键词
        const val RICH_TEXT_KEY = "RICH_TEXT_KEY"
    }


    override fun initData() {
        super.initData()
        viewModel?.getRichText(richTextKey)
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            richTextData.observe(this@CommonRichTextActivity, Observer {
                // Setting the shared title here means the view model can copy the fetched title
                // into the toolbar right after it publishes the data.
                title.set(it.title)
                // The HTML wrapper declares UTF-8 and uses word-break:break-all so that long
                // unbroken text wraps inside the narrow view instead of overflowing.
                val body = "<html><meta http-equiv='Content-Type' content='text/html; charset=utf-8'/> <body  style='word-break:break-all;'>" + it.content + " </body></html>"
                val webSettings = webView.settings
                //允许缩放，设置为false禁止缩放
                webSettings.setSupportZoom(false)
                //原网页基础上缩放
                webSettings.builtInZoomControls = false
                //不显示webview缩放按钮
                webSettings.displayZoomControls = false
                webView.isHorizontalScrollBarEnabled = false//水平不显示滚动条
                webView.isVerticalScrollBarEnabled = false //垂直不显示滚动条
                // A null base URL and explicit utf-8 encoding make the WebView parse the string as
                // standalone HTML.
                webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null)
            })
        }
    }

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_service_agrement
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
