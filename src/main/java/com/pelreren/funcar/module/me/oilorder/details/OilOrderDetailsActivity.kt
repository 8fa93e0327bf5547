/*
 * Shows the details of one oil order. initData reads the order id from the launching intent and
 * asks the view model to load that order. initViewObservable observes gasOrderBean and writes each
 * delivered bean into the layout's text views. Because LiveData replays its latest value to a new
 * observer, a result that arrives before observation still reaches the views.
 */
package com.pelreren.funcar.module.me.oilorder.details

import android.os.Bundle
import android.widget.TextView

import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.OilDetailsBinding
import com.pelreren.funcar.model.vo.bean.OrderDetailsBean
import com.pelreren.funcar.util.BigDecimalUtils
import com.pelreren.funcar.util.DateUtil

class OilOrderDetailsActivity : BaseMVVMActivity<OilDetailsBinding,OilOrderDetailsViewModel>() {


    companion object {
        /**
         * Intent extra key, read as an Int, that carries the id of the order to show.
         */
        const val ORDERID = "ORDERID"
    }

    override  fun  initData(){
        super.initData()
        // If the extra is absent, the default -1 is turned into the string "-1", and that string
        // is what gets requested.
        viewModel?.getOrderDetails(intent.getIntExtra(ORDERID,-1).toString())
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.let {
            it.gasOrderBean.observe(this,object :androidx.lifecycle.Observer<OrderDetailsBean>{
                override fun onChanged(t: OrderDetailsBean) {
                    findViewById<TextView>(R.id.time).text = DateUtil.getTime(t.createTime,"yyyy-MM-dd HH:mm:ss")
                    // The price line joins the currency string resource, the amount rounded by
                    // format2Scale at scale 2, a plus sign, and the credit followed by 趣米.
                    findViewById<TextView>(R.id.price).text = resources.getString(R.string.rmb_sybol) + " " + BigDecimalUtils.format2Scale(t.amount.toDouble(),2) + " + "+ t.credit + " 趣米"
                    findViewById<TextView>(R.id.gunNo).text = t.gunNos + "号枪 " + t.oilName
                    findViewById<TextView>(R.id.gasId).text = t.orderId
                    findViewById<TextView>(R.id.payment).text = t.payment
                    findViewById<TextView>(R.id.gasAddress).text = t.gasAddress
                    findViewById<TextView>(R.id.gasStationName).text = t.gasName

                }
            })
        }

    }
    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return  R.layout.activity_oil_order_details
    }

    override fun initVariableId(): Int  = BR.viewModel
}
