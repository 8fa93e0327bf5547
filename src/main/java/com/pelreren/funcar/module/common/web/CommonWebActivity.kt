/*
 * Shows one web page in its own screen. initParam reads a CommonWebBean from the launching intent
 * under COMMONBEAN and keeps its url. initData then puts the bean's title in the toolbar through
 * the view model, and either loads the url into an AgentWeb view inside rootView or closes the
 * screen. The base class must call initParam before initData, because both lateinit fields are set
 * only there.
 */
package com.pelreren.funcar.module.common.web

import android.os.Bundle
import android.widget.LinearLayout

import com.just.agentweb.AgentWeb
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.CommonWebBinding
import com.pelreren.funcar.model.vo.bean.CommonWebBean

import io.reactivex.disposables.Disposable

class CommonWebActivity : BaseMVVMActivity<CommonWebBinding, CommonWebViewModel>() {

    companion object {
        /**
         * Intent extra key; the value stored under it must be a Serializable CommonWebBean.
         */
        const val COMMONBEAN = "COMMONBEAN"
    }

    private lateinit var mWebUrl: String
    var subscribe: Disposable? = null
    private lateinit var commonWebBean: CommonWebBean

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_common_web
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        super.initParam()
        // The non-null cast throws if the extra is absent or is not a CommonWebBean, so every
        // caller must put one under COMMONBEAN.
        commonWebBean = intent.getSerializableExtra(COMMONBEAN) as CommonWebBean
        mWebUrl = commonWebBean.url
    }

    override fun initData() {
        super.initData()
        viewModel?.setTitle(commonWebBean.title)
        // An empty url closes the screen at once, so no blank page is shown.
        if (mWebUrl.isNotEmpty()) {
            loadWeb(mWebUrl)
        } else {
            finish()
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()

    }


    /**
     * 加载web
     */
    private fun loadWeb(url: String) {
        // Builds the web view into rootView, filling it in both directions, with the library's
        // default progress indicator, then loads the url.
        AgentWeb.with(this)
                .setAgentWebParent(findViewById<LinearLayout>(R.id.rootView), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (subscribe != null) {
            subscribe!!.dispose()
        }
    }
}
