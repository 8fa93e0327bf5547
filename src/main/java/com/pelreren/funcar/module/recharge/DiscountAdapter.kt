/*
 * Shows recharge options as grid cells, each with a credit amount, a price in yuan and an optional
 * discount label. Selection lives in each RechargeBean's isSelected flag, which the adapter only
 * reads; whoever changes it must trigger a rebind. Selected cells get the pressed background and
 * white text. The others get the normal background with black and gray text.
 */
package com.pelreren.funcar.module.recharge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.RechargeBean
import com.pelreren.funcar.util.BigDecimalUtils
import com.pelreren.funcar.util.doubleTrans

class DiscountAdapter(context: Context) : BaseRecyclerViewAdapter<RechargeBean, DiscountAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_discount, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]
        // The ViewHolder keeps no view references, so every bind looks each view up again with
        // findViewById.
        holder.itemView.findViewById<TextView>(R.id.rechargeMoney).text = BigDecimalUtils.moneyFormat(item.credit)
        holder.itemView.findViewById<TextView>(R.id.tv_amount).text = "${item.rmb.doubleTrans()}元"

        // An exact comparison with 0.00 hides the label only for a zero discount; any other value,
        // however small, shows it.
        if (item.discount == 0.00) {
            holder.itemView.findViewById<TextView>(R.id.discountTv).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.discountTv).visibility = View.VISIBLE
        }
        // The text is set even when the label is hidden. The fraction is scaled by ten before
        // formatting, so a discount of 0.85 becomes 8.5 followed by the 折 suffix.
        holder.itemView.findViewById<TextView>(R.id.discountTv).text = "${BigDecimalUtils.doubleTrans(item.discount * 10)}折"
        // Both branches set the background and every text colour because holders are recycled.
        // Without the else branch, a cell reused from a selected item would keep its white text.
        if (item.isSelected) {
            holder.itemView.findViewById<RelativeLayout>(R.id.rootLayout).setBackgroundResource(R.drawable.bg_recharge_item_pre)
            holder.itemView.findViewById<TextView>(R.id.rechargeMoney).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            holder.itemView.findViewById<TextView>(R.id.tv_amount).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            holder.itemView.findViewById<TextView>(R.id.tv_discount).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.rootLayout).setBackgroundResource(R.drawable.bg_recharge_item_nor)
            holder.itemView.findViewById<TextView>(R.id.rechargeMoney).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_black))
            holder.itemView.findViewById<TextView>(R.id.tv_amount).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_gray))
            holder.itemView.findViewById<TextView>(R.id.tv_discount).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_black))
        }

    }

    /**
     * Holds no fields; all view lookups happen in onBindViewHolder.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
