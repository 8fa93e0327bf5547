/*
 * Shows a status screen described by a CommStatusBean that arrives as a Serializable Intent extra
 * under STATUSBEAN. It fills the title, content and button views and passes the title to the view
 * model.
 */
package com.pelreren.funcar.module.common.statues

import android.os.Bundle
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.SimpleStatusBinding
import com.pelreren.funcar.model.vo.bean.CommStatusBean
import kotlinx.android.synthetic.main.activity_with_draw_success.*

/**
 * 提现成功
 */
class SimpleStatusActivity : BaseMVVMActivity<SimpleStatusBinding,SimpleStatusViewModel>() {

    lateinit var commStatusBean:CommStatusBean

    companion object {
        val STATUSBEAN = "STATUSBEAN"
    }


    override fun initData() {
        super.initData()
        // The Intent must carry a CommStatusBean under STATUSBEAN, since the lateinit
        // commStatusBean is only assigned here and is read on the next lines.
        intent.getExtras()?.apply {
            commStatusBean = getSerializable(STATUSBEAN) as CommStatusBean
        }
        statusTitleTv.text = commStatusBean.title
        statusContentTv.text = commStatusBean.content
        buttonTv.text = commStatusBean.buttonText
        viewModel?.title?.set(commStatusBean.title)
    }

    override fun initContentViewId(savedInstanceState: Bundle?): Int = R.layout.activity_with_draw_success

    override fun initVariableId(): Int = BR.viewModel

}
