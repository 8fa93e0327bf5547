/*
 * Sets up the login screen: the status bar, two tappable links inside text views, and the
 * show/hide password toggle, while LoginViewModel holds the state. initData builds each link with
 * SimpleText by appending the link text to its lead-in and styling only the first place that text
 * appears. The agreement link opens CommonRichTextActivity with the id of the first rich-text item
 * the view model holds, and the register link opens RegisterActivity. initData ends by asking the
 * view model for the agreement_privacy content that the agreement link needs. initViewObservable
 * copies the view model's isPwdShow flag onto the password field.
 */
package com.pelreren.funcar.module.user.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import androidx.databinding.Observable

import com.gyf.immersionbar.ImmersionBar
import com.jaychang.st.OnTextClickListener
import com.jaychang.st.Range
import com.jaychang.st.SimpleText
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.LoginBinding
import com.pelreren.funcar.model.vo.bean.CommonRichBean
import com.pelreren.funcar.module.common.agreement.CommonRichTextActivity
import com.pelreren.funcar.module.user.reg.RegisterActivity

class LoginActivity : BaseMVVMActivity<LoginBinding, LoginViewModel>() {

    override fun initContentViewId(savedInstanceState: Bundle?): Int = R.layout.activity_login

    override fun initVariableId(): Int = BR.viewModel

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.font_yellow_light)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init();
    }

    override fun initData() {
        val agreeText = getString(R.string.user_agreement_privacy)
        val agreeTextAll =
            SimpleText.from(getString(R.string.user_agreement_privacy_agree) + agreeText)
                .first(agreeText)
                .textColor(R.color.font_yellow)
                .pressedTextColor(R.color.font_yellow_dark)
                .onClick(binding.tvAgreeText,
                    object : OnTextClickListener {
                        override fun onClicked(text: CharSequence?, range: Range?, data: Any?) {
                            // The content is requested only at the end of initData, so until
                            // richArrayList holds at least one item a tap does nothing.
                            val richTextData = viewModel?.richArrayList?.get()
                            if (!richTextData.isNullOrEmpty()) {
                                // Only the first item is used, and its id is passed as a string
                                // under RICH_TEXT_KEY.
                                val commonRichBean: CommonRichBean = richTextData[0]
                                val bundle = Bundle().apply {
                                    putString(
                                        "RICH_TEXT_KEY",
                                        commonRichBean.id.toString()
                                    )
                                }
                                startActivity(CommonRichTextActivity::class.java, bundle)
                            }
                        }
                    })
        binding.tvAgreeText.text = agreeTextAll

        val registerText = getString(R.string.register_text)
        val registerTextAll =
            SimpleText.from(getString(R.string.login_no_account) + registerText)
                .first(registerText)
                .textColor(R.color.font_yellow)
                .pressedTextColor(R.color.font_yellow_dark)
                .onClick(binding.tvNoAccount, object : OnTextClickListener {
                    override fun onClicked(text: CharSequence?, range: Range?, data: Any?) {
                        startActivity(RegisterActivity::class.java)
                    }

                })
        binding.tvNoAccount.text = registerTextAll

        // Runs after both links are built; the agreement link reads the result later through
        // richArrayList.
        viewModel?.getAgreementAndUserAgreementContent("agreement_privacy")
    }

    override fun initViewObservable() {
        viewModel?.apply {
            isPwdShow.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // True shows the password as plain text and false masks it again.
                    if (isPwdShow.get()) {
                        binding.etPassword.transformationMethod =
                            HideReturnsTransformationMethod.getInstance();
                    } else {
                        binding.etPassword.transformationMethod =
                            PasswordTransformationMethod.getInstance();
                    }
                    // Puts the cursor at the end of the current password after the switch, for
                    // example at 6 for a six-character password; a null password gives position 0.
                    binding.etPassword.setSelection(password.get()?.length ?: 0)
                }

            })
        }
    }
}
