/*
 * Runs the balance withdrawal screen: it shows the available balance, lets the user pick a payout
 * method from a bottom sheet, and recomputes the fee and net amount as the entered sum changes.
 * initData fills the starting labels from the cached config and the account. initViewObservable
 * subscribes to three view-model observables (showPaymentType, withDrawMoney, allWithDraw), each
 * driving one callback. Those callbacks write into the same view-model fields (withDrawMoney, tax,
 * realNum, realNumAndTax), so a change on one path shows up in what the others display. The fee
 * rate and the required multiple both come from config read through CommonSharedPreferences.
 */
package com.pelreren.funcar.module.me.balance.withdraw

import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.WithDrawViewBinding
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.local.sp.CommonSharedPreferences
import com.pelreren.funcar.model.vo.bean.PaymentBean
import com.pelreren.funcar.util.BigDecimalUtils
import com.pelreren.funcar.util.BigDecimalUtils.format2Scale
import com.pelreren.funcar.util.BigDecimalUtils.format2ScaleUp
import com.pelreren.funcar.util.BigDecimalUtils.moneyFormat
import com.pelreren.funcar.widgets.ChoosePaymentBottomView
import com.pelreren.funcar.widgets.MoneyTextWatcher
import kotlinx.android.synthetic.main.activity_with_draw.*

class WithDrawActivity : BaseMVVMActivity<WithDrawViewBinding, WithDrawViewModel>(){
        // Sets the labels shown before any amount is typed: the balance line and a zero fee
        // summary that shows the rate as a percentage. For example, a proposeRadio of 0.01 becomes
        // 1, then is formatted by format2Scale(2).
        override fun initData() {
        super.initData()
        moneyEdit.addTextChangedListener(object : MoneyTextWatcher(moneyEdit, 2){
            override fun afterTextChanged(s: Editable?) {
            }
        })
        // core may be null if the config lacks it; it is read once here for the multiple and the
        // hint, while the fee rate below is re-read with !!.
        val core = CommonSharedPreferences.getInstance().getConfigData() ?.setting ?.core
        viewModel?.run {
            // Throws if there is no account or its balance is null, because of the !!.
            balance.value = "可用余额 ${resources.getString(R.string.rmb_sybol)} ${AccountManager.getInstance().getAccount()?.balance!!.moneyFormat()}"
            val proposeRadio = CommonSharedPreferences.getInstance().getConfigData()?.setting?.core?.proposeRadio!!
            realNumAndTax.set("实际到账${resources.getString(R.string.rmb_sybol)} 0,手续费   ${resources.getString(R.string.rmb_sybol)} 0 （${(proposeRadio * 100).format2Scale(2)}%）")
            // The amount and withdraw-all callbacks unwrap this with !!, so they need the config
            // to have supplied a multiple.
            minWithDrawMultiple.set(core ?.withdrawMultiple)
            withDrawHint.set(String.format(resources.getString(R.string.with_draw_money_hint), core ?.withdrawMultiple.toString()))
        }
    }

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_with_draw
    }

    // Names the binding variable that receives the view model.
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run{
            // Every change of showPaymentType builds and shows a new bottom sheet; the value
            // itself is never read, only the notification matters.
            showPaymentType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    ChoosePaymentBottomView(this@WithDrawActivity, object : ChoosePaymentBottomView.Callback {
                        override fun onChooseBank(paymentBean: PaymentBean) {
                            val drawable = ContextCompat.getDrawable(this@WithDrawActivity, R.drawable.common_right_arrow);
                            // Choosing a method clears the account, amount and name. Clearing
                            // withDrawMoney fires its callback below, which takes the empty branch
                            // and resets tax and realNum to 0.
                            selectPayment.set(paymentBean)
                            withDrawAccount.set("")
                            withDrawMoney.set("")
                            realName.set("")
                            // Matches the display name against localized strings. A name equal to
                            // none of the three leaves paymentInfo unchanged, though selectPayment
                            // is already set; each branch puts the method icon on the left and the
                            // arrow on the right.
                            when(paymentBean.paymentName){
                                resources.getString(R.string.common_alipay) -> {
                                    findViewById<TextView>(R.id.paymentInfo).text = paymentBean.paymentName
                                    val paymentIcon = ContextCompat.getDrawable(this@WithDrawActivity, R.drawable.paymen_alipay_icon)
                                    findViewById<TextView>(R.id.paymentInfo).setCompoundDrawablesWithIntrinsicBounds(paymentIcon, null, drawable,null)
                                    findViewById<TextView>(R.id.paymentInfo).compoundDrawablePadding = 10
                                }
                                resources.getString(R.string.common_bank) -> {
                                    findViewById<TextView>(R.id.paymentInfo).text = paymentBean.paymentName
                                    val paymentIcon = ContextCompat.getDrawable(this@WithDrawActivity, R.drawable.paymen_bank_icon)
                                    findViewById<TextView>(R.id.paymentInfo).setCompoundDrawablesWithIntrinsicBounds(paymentIcon, null, drawable,null)
                                    findViewById<TextView>(R.id.paymentInfo).compoundDrawablePadding = 10
                                }
                                resources.getString(R.string.common_wechat) -> {
                                    findViewById<TextView>(R.id.paymentInfo).text = paymentBean.paymentName
                                    val paymentIcon = ContextCompat.getDrawable(this@WithDrawActivity, R.drawable.paymen_wechat_icon)
                                    findViewById<TextView>(R.id.paymentInfo).setCompoundDrawablesWithIntrinsicBounds(paymentIcon, null, drawable,null)
                                    findViewById<TextView>(R.id.paymentInfo).compoundDrawablePadding = 10
                                }
                            }
                        }
                    }).showBottomView(true)
                }
            })

            withDrawMoney.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Recomputes the fee and net amount on every change of the entered text,
                    // re-reading the rate from config each time.
                    val proposeRadio = CommonSharedPreferences.getInstance().getConfigData()?.setting?.core?.proposeRadio!!
                    val input = viewModel!!.withDrawMoney.get()!!
                    if(input.isNotEmpty()){
                        // Input such as 0.5 returns early, leaving the previous tax, realNum and
                        // summary on screen.
                        if(input.startsWith("0.") && input.startsWith("0")){
                            return
                        }
                        // Unparseable text such as a lone dot gives null. amount falls back to 0.0
                        // only so that mod can run; the null check below still zeroes the result.
                        val money = input.toDoubleOrNull()
                        val amount = money ?: 0.0
                        // Only multiples of minWithDrawMultiple get a fee: with a multiple of 100,
                        // 250 leaves remainder 50 and shows zeros, while 300 leaves 0.
                        val remainder: Double =  BigDecimalUtils.mod(amount, viewModel?.minWithDrawMultiple?.get()!!)
                        if(money == null || remainder != 0.0){
                            tax.value = "0"
                            viewModel?.realNum?.value = "0"
                            realNumAndTax.set("实际到账${resources.getString(R.string.rmb_sybol)} ${realNum.value},手续费   ${resources.getString(R.string.rmb_sybol)} ${tax.value} （${( proposeRadio * 100).format2ScaleUp(2)}%）")
                        }else{
                            // With a rate of 0.01 and 300 entered, tax is 3, formatted by
                            // format2ScaleUp(2), and realNum is 300 minus 3. The net amount is
                            // derived from the formatted fee string, not the raw product.
                            tax.value = BigDecimalUtils.multiply(money, proposeRadio).format2ScaleUp(2).toString()
                            viewModel?.realNum?.value = BigDecimalUtils.subtract(money, viewModel?.tax?.value!!.toDouble()).toString()
                            realNumAndTax.set("实际到账${resources.getString(R.string.rmb_sybol)} ${realNum.value},手续费   ${resources.getString(R.string.rmb_sybol)} ${tax.value} （${( proposeRadio * 100).format2Scale(2)}%）")
                        }
                    }else{
                        tax.value = "0"
                        viewModel?.realNum?.value = "0"
                        realNumAndTax.set("实际到账${resources.getString(R.string.rmb_sybol)} ${realNum.value},手续费   ${resources.getString(R.string.rmb_sybol)} ${tax.value} （${( proposeRadio * 100).format2ScaleUp(2)}%）")
                    }
                }
            })

            allWithDraw.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Writes the balance less its BigDecimalUtils.mod remainder by the multiple
                    // into the amount field. For example, a balance of 1234.5 with a multiple of
                    // 100 leaves remainder 34.5, so 1200 is written; both reads of the balance
                    // throw if it is null.
                    val remainder: Double = BigDecimalUtils.mod(AccountManager.getInstance().getAccount()?.balance!!, minWithDrawMultiple.get()!!)
                    findViewById<EditText>(R.id.moneyEdit).setText(BigDecimalUtils.subtract( AccountManager.getInstance().getAccount()?.balance!!, remainder).toString())
                }
            })
        }
    }
}
