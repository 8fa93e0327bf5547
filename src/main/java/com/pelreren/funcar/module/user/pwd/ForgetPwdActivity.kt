/*
 * Shows the reset-password screen bound to ForgetPwdViewModel. It switches the password field
 * between plain and masked text whenever the view model's isPwdShow flag changes. The observer is
 * registered in initViewObservable, and if getViewModel returns null, no observer is added.
 */
package com.pelreren.funcar.module.user.pwd

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import androidx.databinding.Observable

import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.ForgetPwdBinding

class ForgetPwdActivity : BaseMVVMActivity<ForgetPwdBinding, ForgetPwdViewModel>() {

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_forget_pwd
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        getViewModel()?.run { this.isPwdShow.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (this@run.isPwdShow.get()) {
                    binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Places the cursor at the end of the view model's password, or at 0 when it is
                // null, after the transformation method is swapped.
                binding.etPassword.setSelection(this@run.password.get()?.length ?: 0)
            }
        })
        } ?: return
    }
}
