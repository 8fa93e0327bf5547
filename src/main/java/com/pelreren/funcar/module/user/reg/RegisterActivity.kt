/*
 * Registration screen that binds RegisterBinding to RegisterViewModel and colours the status bar.
 * On init it asks the view model for the "agreement_privacy" content and builds a clickable
 * agreement sentence. Tapping that sentence opens CommonRichTextActivity with the id of the first
 * loaded entry. It also watches the view model's password-visibility flag and switches how the
 * password field shows its text.
 */
package com.pelreren.funcar.module.user.reg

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
import com.pelreren.funcar.databinding.RegisterBinding
import com.pelreren.funcar.module.common.agreement.CommonRichTextActivity

class RegisterActivity : BaseMVVMActivity<RegisterBinding, RegisterViewModel>() {
    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_register
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.font_yellow_light)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()

    }

    override fun initData() {
        // The click handler below reads richArrayList. Until that list holds items, a tap on the
        // agreement text does nothing.
        viewModel?.getAgreementAndUserAgreementContent("agreement_privacy")
        val agreeText = getString(R.string.user_agreement_privacy)
        val agreement = getString(R.string.user_agreement_privacy_agree) + agreeText
        // first() styles only the first match of agreeText. Because it is appended after the
        // agree prefix, the link lands on the appended part unless the prefix itself contains that
        // text.
        val text = SimpleText.from(agreement).first(agreeText)
                .textColor(R.color.font_yellow)
                .pressedTextColor(R.color.font_yellow_dark)
                .onClick(binding.tvAgreeText, object : OnTextClickListener {
                    override fun onClicked(text: CharSequence?, range: Range?, tag: Any?) {
                        // The list is read at click time, not at setup time, so content that loads
                        // after initData still reaches the handler.
                        val richTextData = viewModel?.richArrayList?.get()
                        if(!richTextData.isNullOrEmpty()){
                                val bundle = Bundle()
                                // Only the first entry's id is passed, converted to a string under
                                // the "RICH_TEXT_KEY" key.
                                bundle.putString("RICH_TEXT_KEY",richTextData[0].id.toString())
                                startActivity(CommonRichTextActivity::class.java, bundle)
                         }

                    }
                })
        binding.tvAgreeText.text = text
    }

    override fun initViewObservable() {
        //监听PWD是否显示
        viewModel?.apply {
            isPwdShow.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The callback ignores propertyId and re-reads the current flag value, so each
                    // change applies the matching mode.
                    if (isPwdShow.get()) {
                        // This mode shows the password as plain text, while
                        // PasswordTransformationMethod masks it.
                        binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance();
                    } else {
                        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    //切换后将EditText光标置于末尾
                    binding.etPassword.setSelection(password.get()?.length ?: 0)
                }
            })
        }
    }
}
