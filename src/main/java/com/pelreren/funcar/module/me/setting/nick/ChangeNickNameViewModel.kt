/*
 * Backs the nickname screen. It sets the toolbar title and turns taps on the clear control and the
 * toolbar right text into toggles of two boolean fields that the activity observes. It also sends
 * the nickname change. On success it stores the returned member, posts an update_user_info event,
 * shows a centred message and closes the screen.
 */
package com.pelreren.funcar.module.me.setting.nick

import android.app.Application
import androidx.databinding.ObservableField
import com.hwangjr.rxbus.RxBus
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.ext.showAtCenter
import com.pelreren.funcar.R
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.constans.UserInfoType
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.data.ChangeUserData

class ChangeNickNameViewModel(application: Application) : BaseToolBarViewModel(application) {

    val clear by lazy { ObservableField<Boolean>(false) }

    val commit by lazy { ObservableField<Boolean>(false) }

    val clearInputClick = BindingCommand<Any>(
        object : BindingAction {
            override fun call() {
                // Flipping the value makes it differ from the last one, so ObservableField
                // notifies observers on every tap, not just the first.
                clear.set(!clear.get()!!)
            }

        }
    )

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = getString(R.string.change_nick_name)!!
    }

    override fun handRightText() {
        super.handRightText()
        commit.set(!commit.get()!!)
    }

    fun updateUserNickName(nickname: String) {
        // finish is reached only from _onNext, so on any other outcome the screen stays open.
        UserApi().changeUserInfo(UserInfoType.NICKNAME, nickname, object :
            PelrerenRxSubscriberHelper<ChangeUserData>(context.get()!!, true) {
            override fun _onNext(t: ChangeUserData) {
                AccountManager.getInstance().updateAccount(t.member)
                RxBus.get().post("update_user_info", Event.MessageEvent())
                getString(R.string.user_info_update_success)?.showAtCenter()
                finish()
            }

        }, lifecycleProvider)
    }

}
