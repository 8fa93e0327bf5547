/*
 * Binds the credit record rows for DiscountFragment. Each row shows the record's content, its time
 * formatted as yyyy-MM-dd HH:mm:ss, and its signed, coloured amount.
 */
package com.pelreren.funcar.module.me.discount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.AssetRecordBean
import com.pelreren.funcar.util.DateUtil
import kotlinx.android.synthetic.main.discount_item_layout.view.*

class DiscountAdapter(context: Context) : BaseRecyclerViewAdapter<AssetRecordBean, DiscountAdapter.ViewHolder>(context) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.discount_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Reads from the base adapter's dataList, which the fragment replaces with setData or
        // extends with addData.
        val bean = dataList[position]
        holder.itemView.recordName.text = bean.content
        holder.itemView.createTime.text =  DateUtil.getTime(bean.time, "yyyy-MM-dd HH:mm:ss")
        // Positive amounts are red with an explicit plus sign, so 5 shows as +5. Zero and negative
        // amounts are black and rely on toString, so -3 shows as -3 and 0 as 0.
        if (bean.num > 0) {
            holder.itemView.tradeNum.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_red))
            holder.itemView.tradeNum.text = "+${bean.num}"
        } else {
            holder.itemView.tradeNum.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
            holder.itemView.tradeNum.text = bean.num.toString()
        }
    }
}
