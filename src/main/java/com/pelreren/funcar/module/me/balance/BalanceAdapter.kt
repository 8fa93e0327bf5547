/*
 * Binds asset-record rows into balance_item_layout views for a RecyclerView, reading each item
 * from the base adapter's dataList.
 */
package com.pelreren.funcar.module.me.balance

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
import kotlinx.android.synthetic.main.balance_item_layout.view.*

class BalanceAdapter(context: Context) : BaseRecyclerViewAdapter<AssetRecordBean, BalanceAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.balance_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = dataList[position]
        holder.itemView.run {
            recordName.text = data.content
            createTime.text = DateUtil.getTime(data.time, "yyyy-MM-dd HH:mm:ss")


            // Only strictly positive amounts get red text and an explicit plus sign, e.g. 5 shows
            // "+5"; zero and negatives stay black and print as they are, so -3 shows "-3" and 0
            // shows "0".
            if (data.num > 0) {
                tradeNum.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_red))

                tradeNum.text = "+${data.num}"
            } else {
                // Each branch sets its own color because a recycled holder keeps the previous
                // row's color.
                tradeNum.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
                tradeNum.text = data.num.toString()
            }
        }

    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
