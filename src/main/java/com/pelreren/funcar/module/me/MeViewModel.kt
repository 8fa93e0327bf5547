/*
 * Holds the state and click commands behind the profile screen. Observable fields carry the
 * formatted balances, the display name and the current account, and the view repaints whenever
 * userBean changes. logoutObservable is only a signal and its value carries no meaning. Most
 * commands open another activity. Recharge instead posts an RxBus page-switch event, and guide
 * help opens a web page built from stored config. getUserInfo fetches the user, saves it into
 * AccountManager and publishes it again, and the RxBus subscriber runs it again after withdrawals
 * or user-info updates.
 */
package com.pelreren.funcar.module.me

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.net.exception.ApiException
import com.pelreren.core.viewmodel.BaseViewModel
import com.pelreren.funcar.R
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.local.sp.CommonSharedPreferences
import com.pelreren.funcar.model.vo.bean.CommonWebBean
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.bean.UserBean
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.module.common.web.CommonWebActivity
import com.pelreren.funcar.module.me.balance.BalanceActivity
import com.pelreren.funcar.module.me.balance.withdraw.WithDrawActivity
import com.pelreren.funcar.module.me.discount.DiscountActivity
import com.pelreren.funcar.module.me.feedback.FeedBackActivity
import com.pelreren.funcar.module.me.friend.FriendActivity
import com.pelreren.funcar.module.me.invitefriend.InviteFriendActivity
import com.pelreren.funcar.module.me.oilorder.OilOrderActivity
import com.pelreren.funcar.module.me.service.CustomerServiceActivity
import com.pelreren.funcar.module.me.setting.SettingActivity
import com.pelreren.funcar.util.BigDecimalUtils

class MeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Formatted amounts start at 0.00 until an account is loaded; lazy only delays building the
     * field until first access.
     */
    val discountBalance: ObservableField<String> by lazy {
        ObservableField<String>("0.00")
    }

    val balance: ObservableField<String> by lazy {
        ObservableField<String>("0.00")
    }

    val userHintName: ObservableField<String> by lazy {
        ObservableField<String>("")
    }

    /**
     * A change here is the screen's cue to repaint. set notifies listeners only when given a
     * different object, so the error path calls notifyChange directly.
     */
    val userBean: ObservableField<UserBean> by lazy {
        ObservableField<UserBean>()
    }

    /**
     * Flipped on each tap, never read for its value. ObservableBoolean notifies only on a real
     * change, so toggling makes every logout tap fire the fragment's callback.
     */
    val logoutObservable = ObservableBoolean(false)

    val oilOrderAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(OilOrderActivity::class.java)
        }
    })

    val friendAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(FriendActivity::class.java)
        }
    })

    val inviteAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(InviteFriendActivity::class.java)
        }
    })

    val settingAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(SettingActivity::class.java)
        }
    })

    val guideHelpAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            val configData = CommonSharedPreferences.getInstance().getConfigData()
            // The page title comes from the me_guide_help string, and the URL is the configured
            // registerUrl with #/help appended.
            val bean = CommonWebBean(getString(R.string.me_guide_help), configData?.setting?.core?.registerUrl + "#/help")
            val extras = Bundle()
            // The bean is passed under the key COMMONBEAN, and CommonWebActivity has to read it
            // back with that same key.
            extras.putSerializable("COMMONBEAN", bean)
            startActivity(CommonWebActivity::class.java, extras)
        }
    })

    val withDrawAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(WithDrawActivity::class.java)
        }
    })

    val rechargeAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Opens no screen. It posts a page-switch event with index 1 on the
            // action_change_fragment tag, for whichever subscriber handles that tag.
            RxBus.get().post("action_change_fragment", Event.SwichPageEvent(1))
        }
    })

    val serviceAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(CustomerServiceActivity::class.java)
        }
    })

    val feedBackAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(FeedBackActivity::class.java)
        }
    })

    val logOutAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            logoutObservable.set(!logoutObservable.get())
        }
    })

    val discountAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(DiscountActivity::class.java)
        }
    })

    val balanceAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(BalanceActivity::class.java)
        }
    })

    /**
     * Requests the user through UserApi, passing lifecycleProvider along with the subscriber. Only
     * the success path writes new data.
     */
    fun getUserInfo() {
        UserApi().getUserInfo(object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {
                // The account is saved first and then read back, so userBean holds the copy kept
                // by AccountManager rather than the raw response member.
                AccountManager.getInstance().updateAccount(t.member)
                userBean.set(AccountManager.getInstance().account)
                // Both balances are formatted from the object just placed in userBean, so these
                // fields and the fragment's callback show the same account.
                balance.set(BigDecimalUtils.moneyFormat(userBean.get()?.balance!!))
                discountBalance.set(BigDecimalUtils.moneyFormat(userBean.get()?.credit!!))
            }

            // A failed request tells userBean's listeners too, so a pull-to-refresh ends; they
            // show the stored account again.
            override fun _onError(apiException: ApiException) {
                userBean.notifyChange()
            }
        }, lifecycleProvider)
    }

    /**
     * Runs on the main thread for events posted under either tag. It ignores the message body and
     * only fetches the user again.
     */
    @Subscribe(tags = [Tag("withdraw_success"), Tag("update_user_info")], thread = EventThread.MAIN_THREAD)
    fun withDrawSuccess(message: Event.MessageEvent) {
        getUserInfo()
    }

}
