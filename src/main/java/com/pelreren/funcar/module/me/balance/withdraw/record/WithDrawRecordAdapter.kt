/*
 * Binds each withdrawal record to a row in the list. The record's type picks the channel label,
 * icon and masked account text. Its status picks the status text, the colours and whether the
 * failure-reason block is shown. Rows come from dataList in the base adapter, which the activity
 * fills with setData for page 0 and addData for later pages.
 */
package com.pelreren.funcar.module.me.balance.withdraw.record

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.WithDrawBean
import com.pelreren.funcar.util.BigDecimalUtils
import com.pelreren.funcar.util.DateUtil
import kotlinx.android.synthetic.main.with_draw_record_item_layout.view.*

class WithDrawRecordAdapter(mContext: Context) : BaseRecyclerViewAdapter<WithDrawBean, WithDrawRecordAdapter.ViewHolder>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.with_draw_record_item_layout,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val withDrawBeann = dataList[position]
        // Type codes 1, 2 and 3 each set the label, icon and account text. Any other value leaves
        // these views as a recycled row had them.
        when(withDrawBeann.type) {
            1 -> {
                holder.itemView.withTypee.text = holder.itemView.resources.getString(R.string.common_bank)
                val imgBank = ContextCompat.getDrawable(holder.itemView.context, R.drawable.paymen_bank_icon)
                holder.itemView.withTypee.setCompoundDrawablesWithIntrinsicBounds(imgBank,null,null,null)
                // The padding value is in pixels, not dp.
                holder.itemView.withTypee.compoundDrawablePadding = 10
                // Shows only the last four characters in brackets, so "12345678" becomes "(5678)".
                holder.itemView.withAccount.text = "(" + withDrawBeann.bankCode.takeLast(4) +")"
            }
            2 -> {
                holder.itemView.withTypee.text = holder.itemView.resources.getString(R.string.common_wechat)
                val imgWeChat = ContextCompat.getDrawable(holder.itemView.context, R.drawable.paymen_wechat_icon)
                holder.itemView.withTypee.setCompoundDrawablesWithIntrinsicBounds(imgWeChat,null,null,null)
                holder.itemView.withTypee.compoundDrawablePadding = 10
                // Keeps two characters at each end, so "abcdefgh" becomes "ab****gh". A code
                // shorter than four characters repeats characters, as "abc" gives "ab****bc".
                holder.itemView.withAccount.text = withDrawBeann.bankCode.take(2) + "****" + withDrawBeann.bankCode.takeLast(2)
            }
            3 -> {
                holder.itemView.withTypee.text = holder.itemView.resources.getString(R.string.common_alipay)
                val imgAIP = ContextCompat.getDrawable(holder.itemView.context, R.drawable.paymen_alipay_icon)
                holder.itemView.withTypee.setCompoundDrawablesWithIntrinsicBounds(imgAIP,null,null,null)
                holder.itemView.withTypee.compoundDrawablePadding = 10
                // Keeps three leading and four trailing characters, so "abcdefghij" becomes
                // "abc****ghij".
                holder.itemView.withAccount.text = withDrawBeann.bankCode.take(3) +"****" + withDrawBeann.bankCode.takeLast(4)
            }
        }

        // The creation time is formatted by DateUtil with a full date-and-time pattern.
        holder.itemView.createTime.text = DateUtil.getTime(withDrawBeann.createTime,"yyyy-MM-dd HH:mm:ss")
        holder.itemView.withAmount.text = BigDecimalUtils.doubleTrans(withDrawBeann.price).toString()
        // Every status branch sets the failure block's visibility and both text colours, because
        // recycled rows keep whatever the previous record set. Only status 3 shows the reason.
        when(withDrawBeann.status) {
            1 -> {
                holder.itemView.faultLayout.visibility = View.GONE
                holder.itemView.withDrawStatus.text = "审核中"
                holder.itemView.withDrawStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_yellow))
                holder.itemView.withAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_black))

            }
            2 -> {
                holder.itemView.faultLayout.visibility = View.GONE
                holder.itemView.withDrawStatus.text = "已完成"
                holder.itemView.withDrawStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_gray))
                holder.itemView.withAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_black))
            }
            3 -> {
                holder.itemView.faultLayout.visibility = View.VISIBLE
                // statusContent fills the failure-reason text shown for status 3.
                holder.itemView.failtReesean.text = withDrawBeann.statusContent
                holder.itemView.withDrawStatus.text = "已拒绝"
                holder.itemView.withDrawStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_red))
                holder.itemView.withAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_red_light))
                holder.itemView.withDrawStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.font_red))
            }
        }
    }
    class ViewHolder(holder: View): RecyclerView.ViewHolder(holder)
}
