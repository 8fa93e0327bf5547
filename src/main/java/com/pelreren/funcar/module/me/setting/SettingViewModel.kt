/*
 * Backs the settings screen: it holds the current user in mUser, exposes click commands for the
 * avatar, nickname and password rows, and runs the avatar upload. uploadFile sends the image, and
 * its resulting URL is passed to changeUserInfo. A successful change writes the new member into
 * AccountManager, republishes it through mUser, posts an update_user_info RxBus event and shows a
 * toast. updateUserInfo reloads mUser from AccountManager whenever that event reaches it.
 */
package com.pelreren.funcar.module.me.setting

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.ext.showAtCenter
import com.pelreren.funcar.R
import com.pelreren.funcar.api.FileApi
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.constans.UserInfoType
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.bean.UserBean
import com.pelreren.funcar.model.vo.data.ChangeUserData
import com.pelreren.funcar.model.vo.data.UploadFileData
import com.pelreren.funcar.module.me.setting.nick.ChangeNickNameActivity
import com.pelreren.funcar.module.me.setting.pwd.ChangePwdActivity

class SettingViewModel(application: Application) : BaseToolBarViewModel(application) {

    /**
     * Serves only as a trigger for the activity's callback; see avatarClick.
     */
    val avatarObservable by lazy { ObservableBoolean(false) }

    val mUser: MutableLiveData<UserBean> by lazy { MutableLiveData<UserBean>() }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = getString(R.string.me_setting)!!
    }

    val avatarClick: BindingCommand<Any> = BindingCommand(object : BindingAction {
        override fun call() {
            // Negating guarantees a changed value, because ObservableBoolean notifies only when
            // set receives a value different from the current one.
            avatarObservable.set(!avatarObservable.get())
        }
    })

    val changeNameAction: BindingCommand<Any> = BindingCommand(object : BindingAction {
        override fun call() {
            startActivity(ChangeNickNameActivity::class.java)
        }
    })

    val changePwdAction: BindingCommand<Any> = BindingCommand(object : BindingAction {
        override fun call() = startActivity(ChangePwdActivity::class.java)
    })

    /**
     *
     * 上传文件
     *
     */
    fun uploadFile(filePath: String) {
        // The empty second argument and the "avatar" tag are passed to FileApi unchanged. Only a
        // successful response goes on to changeUserInfo, and no failure handling is overridden
        // here.
        FileApi().uploadImage(filePath, "", "avatar",
                object : PelrerenRxSubscriberHelper<UploadFileData>() {
                    override fun _onNext(t: UploadFileData) {
                        changeUserInfo(UserInfoType.AVATAR, t.url)
                    }
                }, lifecycleProvider)
    }

    /**
     *  修改信息
     */
    fun changeUserInfo(type: UserInfoType, content: Any) {
        UserApi().changeUserInfo(type, content, object : PelrerenRxSubscriberHelper<ChangeUserData>() {
            override fun _onNext(t: ChangeUserData) {
                // The account store is updated first so that mUser and any updateUserInfo handler
                // read the new member.
                AccountManager.getInstance().updateAccount(t.member)
                mUser.value = AccountManager.getInstance().account
                // Lets other holders of user data refresh. The event is built with no arguments,
                // so handlers read AccountManager instead of the event.
                RxBus.get().post("update_user_info", Event.MessageEvent())
                getString(R.string.user_info_update_success)?.let { showAtCenter(it) }
            }
        }, lifecycleProvider)
    }

    /**
     * Runs on the main thread because it assigns LiveData.value, which is only allowed there.
     */
    @Subscribe(tags = [Tag("update_user_info")], thread = EventThread.MAIN_THREAD)
    fun updateUserInfo(message: Event.MessageEvent) {
        mUser.value = AccountManager.getInstance().account
    }

}
