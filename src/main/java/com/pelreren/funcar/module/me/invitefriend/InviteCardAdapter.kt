/*
 * Binds PosterBean items into invite card views. At creation and at each bind,
 * ItemVIewMeasureHelper gets the item view, with the position and total count on bind. Each bind
 * then draws a QR code for that poster's invite link, the invite-code label and the poster's
 * background resource.
 */
package com.pelreren.funcar.module.me.invitefriend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.uuzuche.lib_zxing.activity.CodeUtils
import com.pelreren.core.ext.dp2px
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.PosterBean
import com.pelreren.funcar.widgets.ItemVIewMeasureHelper

/**
 * 描述：我的邀请
 */

class InviteCardAdapter(context: Context) : BaseRecyclerViewAdapter<PosterBean, InviteCardAdapter.ViewHolder>(context) {


    val mCardAdapterHelper: ItemVIewMeasureHelper = ItemVIewMeasureHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.invite_card_layout, parent, false)

        // The helper sees the parent and the inflated view before the holder wraps it.
        mCardAdapterHelper.onCreateViewHolder(parent, itemView)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Runs after the base bind and before the content is set, and is passed itemCount on every
        // bind.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, itemCount)
        val posterBean = dataList[position]
        holder.itemView.run {
            // The encoded text is downloadUrl followed by "#/?inviteCode=" and the code. For
            // example, url "D" and code "AB12" give "D#/?inviteCode=AB12". A new 160 dp square
            // bitmap with no logo is built on each bind.
            val qrCode = CodeUtils.createImage("${posterBean.downloadUrl}#/?inviteCode=${posterBean.inviteCode}", dp2px(160), dp2px(160), null)
            findViewById<ImageView>(R.id.qrCode).setImageBitmap(qrCode)
            findViewById<TextView>(R.id.inviteCode).text = "邀请码：${posterBean.inviteCode}"
            // resourceId must be a drawable or color resource, because it is applied as the card's
            // background.
            findViewById<LinearLayout>(R.id.rootLayout).setBackgroundResource(posterBean.resourceId)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
