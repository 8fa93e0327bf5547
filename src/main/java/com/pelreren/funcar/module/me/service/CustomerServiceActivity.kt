/*
 * Customer service screen. It copies the cached contact settings into the view model's fields and
 * opens the phone dialer whenever the view model's callService value changes.
 */
package com.pelreren.funcar.module.me.service

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.databinding.Observable

import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.CustomerServiceBinding
import com.pelreren.funcar.model.local.sp.CommonSharedPreferences

class CustomerServiceActivity : BaseMVVMActivity<CustomerServiceBinding, CustomerServiceViewModel>() {

    override fun initData() {
        super.initData()

        // If any step of this safe-call chain is null, kf is null, and each field below is set to
        // null.
        val kf = CommonSharedPreferences.getInstance().configData?.setting?.kf
        viewModel?.weChatService?.set(kf?.kfWetch)
        viewModel?.phoneService?.set(kf?.kfMobile)
        viewModel?.serviceTime?.set(kf?.kfWorkTime)

    }

    override fun initViewObservable() {
        super.initViewObservable()
        /**
         * 拨号状态切换时打开拨号界面
         */
        viewModel?.callService?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Runs on every change of callService, whether it goes true to false or false to
                // true, so each tap opens the dialer. The number is read at the moment of the
                // change. ACTION_DIAL only fills in the dialer and does not place the call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + viewModel?.phoneService?.get())))
            }
        })
    }

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_service
    }

    override fun initVariableId(): Int  = BR.viewModel
}
