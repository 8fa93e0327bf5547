/*
 * A bottom sheet that lists bank, Alipay and WeChat payment options and passes the tapped one to
 * its Callback. The init block must call initView before initData. initView looks up chooseBanck
 * from rootView, and initData then sets its layout manager and adapter. Tapping an option or the
 * close image dismisses the sheet.
 */
package com.pelreren.funcar.widgets

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.PaymentBean
import com.pelreren.funcar.widgets.bottomview.BaseBottomView

open class ChoosePaymentBottomView(context: Context, private val callback: Callback) :
    BaseBottomView(
        context, R.style.BottomViewTheme_Default,
        R.layout.bottom_choose_payment_layout
    ) {

    lateinit var chooseBanck: RecyclerView
    lateinit var chooseBankAdapter: ChoosePaymentAdapter
    lateinit var payments: ArrayList<PaymentBean>

    init {
        initView()
        initData()
    }

    private fun initData() {
        // Options appear in the order they are added: bank, Alipay, WeChat. The integer given to
        // each PaymentBean does not follow that order.
        payments = arrayListOf()
        val paymentBank = PaymentBean(
            getContext().resources.getString(R.string.common_bank),
            R.drawable.paymen_bank_icon, 1
        )
        payments.add(paymentBank)
        val paymentAlipay = PaymentBean(
            getContext().resources.getString(R.string.common_alipay),
            R.drawable.paymen_alipay_icon, 3
        )
        paymentAlipay.let { payments.add(it) }

        val paymentWechat = PaymentBean(
            getContext().resources.getString(R.string.common_wechat),
            R.drawable.paymen_wechat_icon, 2
        )
        payments.add(paymentWechat)

        chooseBankAdapter = ChoosePaymentAdapter(getContext())
        chooseBanck.layoutManager = LinearLayoutManager(getContext())
        chooseBanck.adapter = chooseBankAdapter

        chooseBankAdapter.setData(payments)

        // On a tap, the chosen bean goes to the callback before the sheet is dismissed.
        chooseBankAdapter.mItemClickListener =
            object : BaseRecyclerViewAdapter.OnItemClickListener<PaymentBean> {
                override fun onItemClick(item: PaymentBean, position: Int) {
                    callback.onChooseBank(item)
                    dismissBottomView()
                }
            }
    }


    private fun initView() {
        // The !! throws during construction if rootView is null or the layout has no
        // bankRecyclerView.
        chooseBanck = rootView?.findViewById<RecyclerView>(R.id.bankRecyclerView)!!
        rootView?.run {
            // If closeLayout is missing, no close listener is attached and the sheet can still
            // close by choosing an option.
            findViewById<ImageView>(R.id.closeLayout)?.run {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        dismissBottomView()
                    }
                })
            }
        }
    }

    /**
     * Implemented by the host to receive the payment chosen in this sheet.
     */
    interface Callback {
        fun onChooseBank(paymentBean: PaymentBean)
    }

}
