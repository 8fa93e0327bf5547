/*
 * Lets the signed-in user change their nickname. The current nickname is shown as the hint. Each
 * edit updates a length counter and shows the toolbar commit text only while the input is
 * non-blank. The view model flips two boolean observable fields for clear and commit. This
 * activity listens to those flips and either empties the field or passes the trimmed input on for
 * updating.
 */
package com.pelreren.funcar.module.me.setting.nick

import android.os.Bundle
import android.text.Editable
import androidx.databinding.Observable
import com.pelreren.core.widgets.DefaultTextWatcher
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.ChangeNickNameBinding
import com.pelreren.funcar.helper.AccountManager
import kotlinx.android.synthetic.main.activity_change_nick_name.*

class ChangeNickNameActivity : BaseMVVMActivity<ChangeNickNameBinding, ChangeNickNameViewModel>() {

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_change_nick_name
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        val account = AccountManager.getInstance().account
        account?.let {
            nickNameEdit.hint = it.nickname
        }
        nickNameEdit.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val data = s.toString()
                // The counter uses the raw length, spaces included, so " ab " shows 4/10.
                inputLength.text = "${data.length}/10"
                // Whitespace-only input such as three spaces also counts as blank and empties the
                // commit text.
                if (data.isBlank()) viewModel?.toolBarData?.rightText = ""
                else
                    viewModel?.toolBarData?.rightText = getString(R.string.change_nick_name_commit)

            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val viewModel: ChangeNickNameViewModel? = viewModel
        viewModel?.run {
            clear.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int
                ) {
                    // The new value of clear is ignored, since any toggle means a tap. Emptying
                    // the field re-runs the text watcher above, which also clears the commit text.
                    nickNameEdit.setText("")
                }

            })

            commit.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int
                ) {
                    // Unchanged nickname: just close instead of sending an update
                    val nick = AccountManager.getInstance().account?.nickname
                    val input = nickNameEdit.text.toString()
                    // With no account, nick is null and never equals the input, so an update is
                    // sent.
                    if (nick == input.trim()) viewModel.finish()
                    else viewModel.updateUserNickName(nickNameEdit.text.toString().trim())
                }

            })
        }

    }


}
