/*
 * Shows the password-change screen with the account's phone number masked. The new-password field
 * switches between plain and masked text each time the view model's isPwdShow flag changes.
 */
package com.pelreren.funcar.module.me.setting.pwd

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.databinding.Observable
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.ChangePwdBinding
import com.pelreren.funcar.helper.AccountManager
import kotlinx.android.synthetic.main.activity_change_pwd.*

class ChangePwdActivity : BaseMVVMActivity<ChangePwdBinding, ChangePwdViewModel>() {

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_change_pwd
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        val account = AccountManager.getInstance().account
        account?.let {
            // Masked phone number: first 3 and last 4 digits
            userPhone.text = "${it.mobile?.take(3)}****${it.mobile?.takeLast(4)}"
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            isPwdShow.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int
                ) {
                    // True shows the typed password as plain text, and false masks it.
                    if (isPwdShow.get()) binding.newPwdEdit.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    else binding.newPwdEdit.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    // After the switch, the cursor goes to the end of the text, using newPwd's
                    // length, or 0 when newPwd is null. An 8-character value puts it at 8.
                    binding.newPwdEdit.setSelection(newPwd.get()?.length ?: 0)
                }

            })
        }
    }
}
