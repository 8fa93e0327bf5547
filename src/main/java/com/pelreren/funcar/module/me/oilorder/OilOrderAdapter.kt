/*
 * Binds fuel order beans to rows of oilorder_item_layout. Each row shows the quantity in litres
 * with the oil and station names, the creation time as yyyy-MM-dd HH:mm:ss, and the amount after
 * the currency symbol at scale 2. The rows are taken from the base adapter's dataList, which the
 * activity fills through setData and addData.
 */
package com.pelreren.funcar.module.me.oilorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.GasOrderBean
import com.pelreren.funcar.util.BigDecimalUtils
import com.pelreren.funcar.util.DateUtil

class OilOrderAdapter(context: Context) : BaseRecyclerViewAdapter<GasOrderBean , OilOrderAdapter.ViewHolder>(context){


    /**
     * The holder keeps no view references, so each bind looks its TextViews up again with
     * findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) :  ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.oilorder_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val  bean = dataList[position]
        holder.itemView.run {
            findViewById<TextView>(R.id.oilNum).text = "${bean.num}升 ${bean.oilName}  ${bean.gasName}"
            findViewById<TextView>(R.id.createTime).text = "${DateUtil.getTime(bean.createTime , "yyyy-MM-dd HH:mm:ss")}"
            // The amount is converted to Double before being formatted to two decimal places.
            findViewById<TextView>(R.id.price).text = "${resources.getString(R.string.rmb_sybol)} ${BigDecimalUtils.format2Scale(bean.amount.toDouble() , 2)}"
        }


    }


}
