/*
 * Backs the withdrawal screen, whose bound fields hold the amount, account, real name, bank name
 * and chosen payment type. The withdraw command runs checkParams and calls createWithDrawOrder
 * only when every check passes. On success, createWithDrawOrder refreshes the cached account,
 * posts a bus event, opens a status screen and closes this screen. Validation reads the balance
 * cached in AccountManager and the multiple held in minWithDrawMultiple, so the account must
 * already be loaded before the button is used.
 */
package com.pelreren.funcar.module.me.balance.withdraw

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.hwangjr.rxbus.RxBus
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.ext.showAtCenter
import com.pelreren.funcar.R
import com.pelreren.funcar.api.WalletApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.CommStatusBean
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.bean.PaymentBean
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.module.common.statues.SimpleStatusActivity
import com.pelreren.funcar.module.me.balance.withdraw.record.WithDrawRecordActivity
import com.pelreren.funcar.util.BigDecimalUtils
import com.pelreren.funcar.util.isEmail
import com.pelreren.funcar.util.isLegalName
import com.pelreren.funcar.util.isPhone

//提现
class WithDrawViewModel(application: Application) : BaseToolBarViewModel(application) {


   val showPaymentType by lazy { ObservableField(false) }   //是否显示支付类型的选择

   // 默认支付宝（类型 3）
   val selectPayment by lazy {
      // The name comes from resources through context.get(), so paymentName is null if the context
      // is no longer available.
      ObservableField(PaymentBean(context.get()?.resources?.getString(R.string.common_alipay), R.drawable.paymen_alipay_icon, 3))
   }

   val withDrawMoney by lazy { ObservableField("") }   //提现金额

   val withDrawHint by lazy { ObservableField<String>("") }   //提现最小额度提示

   val realNumAndTax by lazy { ObservableField("") }   //实际到账和税费金额

   val withDrawAccount by lazy { ObservableField("") }   //提现账户

   val realName by lazy { ObservableField("") }   //提现姓名

   val bankName by lazy { ObservableField("") }   //银行名称

   val minWithDrawMultiple by lazy { ObservableField(0.0) }   //最小提现金额倍数

   val balance by lazy { MutableLiveData<String>() }//用户余额

   val realNum by lazy { MutableLiveData<String>() }  //实到

   val tax by lazy { MutableLiveData<String>() }   //税率

   val allWithDraw by lazy { ObservableField(false) }  //全部提现

   //是否显示支付方式
   val showPaymentAction = BindingCommand<Unit>(BindingAction {
      showPaymentType.set(!showPaymentType.get()!!)
   })

   //提现按钮事件

   val withDrawAction = BindingCommand<Unit>(BindingAction {
      if (checkParams()) {
         createWithDrawOrder(selectPayment.get()?.asiaType!!,
            realName.get()!!,
            withDrawMoney.get()!!.toDouble(),
            withDrawAccount.get()!!, bankName.get()!!)
      }
   })

   //全部提现事件
   val allWithDrawAction = BindingCommand<Unit>(BindingAction {
      allWithDraw.set(!allWithDraw.get()!!)
   })

   override fun onCreate() {
      super.onCreate()
      toolBarData.titleText = getString(R.string.with_draw_title)!!
      toolBarData.rightText = getString(R.string.with_draw_record)!!
   }

   override fun handRightText() {
      super.handRightText()
      startActivity(WithDrawRecordActivity::class.java)
   }

   /**
    *
    * 创建提现订单
    * type 支付类型 3、支付宝
    **/

   fun createWithDrawOrder(type: Int, realName: String, price: Double, bankCode: String, bankCity: String) {
      // The subscriber is tied to lifecycleProvider. Only the success path is handled here.
      WalletApi().createProposeOrder(type, realName, price, bankCode, bankCity, object : PelrerenRxSubscriberHelper<UserInfoData>() {
         override fun _onNext(t: UserInfoData) {
            // The cached member is updated before the "withdraw_success" event is posted, so any
            // listener that reads AccountManager sees the new balance.
            AccountManager.getInstance().updateAccount(t.getMember())
            RxBus.get().post("withdraw_success", Event.MessageEvent())
            val bean = CommStatusBean(getString(R.string.withdraw_success), getString(R.string.withdraw_content), getString(R.string.common_finish))
            val bundle = Bundle()
            bundle.putSerializable(SimpleStatusActivity.STATUSBEAN, bean)
            startActivity(SimpleStatusActivity::class.java, bundle)
            // Closing this screen after starting the status screen keeps the user from going back
            // and submitting the same order again.
            finish()
         }
      }, lifecycleProvider)
   }

   // 提现数据校验
   private fun checkParams(): Boolean {
      // The checks run in order and stop at the first failure, so only one hint is shown at a
      // time.
      val withDrawNum = withDrawMoney.get()!!
      if (withDrawNum.isEmpty()) {
         "请输入提现金额".showAtCenter()
         return false
      } else if ((withDrawNum.toDoubleOrNull() ?: 0.0) == 0.0) {
         // Text that is no number, such as a lone ".", gets the same hint as 0.
         context.get()?.resources?.getString(R.string.with_draw_money_hint)!!.format(minWithDrawMultiple.get().toString()).showAtCenter()
         return false
      } else {
         // The cached balance is compared with the parsed amount. For example, a balance of 50
         // with "100" entered shows the insufficient-balance hint.
         val balance = AccountManager.getInstance().getAccount()?.getBalance()!!
         if (balance < withDrawNum.toDouble()) {
            "余额不足".showAtCenter()
            return false
         }
      }
      // A nonzero result from BigDecimalUtils.mod for the amount and minWithDrawMultiple shows the
      // same hint as an amount of zero.
      if (BigDecimalUtils.mod(withDrawNum.toDouble(), minWithDrawMultiple.get()!!) != 0.0) {
         context.get()?.resources?.getString(R.string.with_draw_money_hint)!!.format(minWithDrawMultiple.get().toString()).showAtCenter()
         return false
      }

      if (withDrawAccount.get().isNullOrBlank()) {
         "请输入${selectPayment.get()?.paymentName}帐号".showAtCenter()
         return false
      }
      // Only payment type 3 must match a phone or email format. Any other type only needs a
      // non-blank account.
      if (selectPayment.get() != null) {
         if (selectPayment.get()!!.asiaType == 3) {
            if (!withDrawAccount.get()!!.isPhone() && !withDrawAccount.get()!!.isEmail()) {
               "请输入${selectPayment.get()?.paymentName}帐号".showAtCenter()
               return false
            }
         }
      }

      // Blank names and names that fail isLegalName get the same message.
      if (realName.get().isNullOrBlank()) {
         "请输入真实姓名".showAtCenter()
         return false
      } else if (!realName.get()!!.isLegalName()) {
         "请输入真实姓名".showAtCenter()
         return false
      }
      return true
   }

}
