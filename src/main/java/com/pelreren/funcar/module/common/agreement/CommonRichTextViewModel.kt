/*
 * Fetches rich text by id through SystemApi and publishes the result to richTextData for the
 * activity to render. It then copies title into the toolbar, and title keeps its default heading
 * until the observer replaces it.
 */
package com.pelreren.funcar.module.common.agreement

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.RichTextBean

class CommonRichTextViewModel(application: Application) : BaseToolBarViewModel(application) {

    //通用标题
    val title by lazy {
        ObservableField<String>("用户协议与隐私政策")
    }

    //富文本数据
    val richTextData by lazy {
        MutableLiveData<RichTextBean>()
    }


    //获取富文本内容
    fun getRichText(id: String) {
        SystemApi().getRichText(id, object : PelrerenRxSubscriberHelper<RichTextBean>() {
            override fun _onNext(t: RichTextBean) {
                // setValue notifies active observers synchronously, so the activity's observer has
                // already stored the fetched title by the time the next line copies it to the
                // toolbar.
                richTextData.value = t
                //加载富文本数据后设置
                toolBarData.titleText = title.get()!!
            }
        }, lifecycleProvider)
    }
}
