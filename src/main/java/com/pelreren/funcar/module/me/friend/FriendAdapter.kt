/*
 * Binds each FriendBalanceBean to a friend_item_layout row, showing a masked phone number, the
 * formatted registration time, an optional commission amount, the level name and a level-dependent
 * badge background. Rows come from the base adapter's dataList, which the activity fills with
 * setData for the first page and addData for later pages.
 */
package com.pelreren.funcar.module.me.friend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.FriendBalanceBean
import com.pelreren.funcar.util.BigDecimalUtils
import com.pelreren.funcar.util.DateUtil
import kotlinx.android.synthetic.main.friend_item_layout.view.*

class FriendAdapter(context: Context) :
    BaseRecyclerViewAdapter<FriendBalanceBean, FriendAdapter.ViewHolder>(context) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.friend_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        holder.itemView.run {
            // Masks the account by keeping its first three and last four characters; for example,
            // 13812345678 becomes 138****5678.
            friendMobile.text =
                "${bean.inviteAccount.take(3)}****${bean.inviteAccount.takeLast(4)}"
            regesitTime.text = "注册时间：${DateUtil.getTime(bean.inviteCreateTime,"yyyy-MM-dd HH:mm:ss")}"
            // When num is null, rewardTv is cleared, so a reused view shows no other friend's
            // commission.
            rewardTv.text = bean.num?.let {
                "返佣 ${BigDecimalUtils.moneyFormat(it.toDouble())} 元"
            } ?: ""
            levelTv.text = bean.inviteLevelName

            // Level 0 picks between two backgrounds by whether activeTime is positive, so active
            // and inactive level-0 friends look different; levels 3 and 4 share one background.
            when (bean.inviteLevel) {
                0 -> {
                    if (bean.activeTime > 0) {
                        levelTv.setBackgroundResource(R.drawable.friend_level_2_bg)
                    } else {
                        levelTv.setBackgroundResource(R.drawable.friend_level_1_bg)
                    }
                }
                1 -> levelTv.setBackgroundResource(R.drawable.friend_level_3_bg)
                2 -> levelTv.setBackgroundResource(R.drawable.friend_level_4_bg)
                3,4 -> levelTv.setBackgroundResource(R.drawable.friend_level_5_bg)
            }
        }
    }

}
