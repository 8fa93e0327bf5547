/*
 * A banner adapter that renders invite posters on cards inflated from invite_card_layout. For each
 * PosterBean, onBindView sets the card background, a QR code and the invite code label. The QR
 * code encodes downloadUrl followed by a hash route that carries inviteCode, and it is regenerated
 * on every bind.
 */
package com.pelreren.funcar.widgets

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
import com.pelreren.funcar.model.vo.bean.PosterBean
import com.youth.banner.adapter.BannerAdapter

class InviteFriendPosterAdapter(mDatas: List<PosterBean>) : BannerAdapter<PosterBean, InviteFriendPosterAdapter.ViewHolder>(mDatas) {

    override fun onBindView(holder: ViewHolder?, data: PosterBean, position: Int, size: Int) {
        // A null holder or itemView skips binding without error.
        holder?.run {
            itemView?.run {
                findViewById<LinearLayout>(R.id.cardRootView)
                    .setBackgroundResource(data.resourceId)
                // The bitmap is 160 dp square, converted to pixels. Passing null as the last
                // argument draws no logo over the code.
                val qrCodeBitmap = CodeUtils.createImage(
                    data.downloadUrl + "#/?inviteCode=" + data.inviteCode,
                    160.dp2px(),
                    160.dp2px(),
                    null
                )
                findViewById<ImageView>(R.id.qrCode).setImageBitmap(qrCodeBitmap)
                // The label is a fixed Chinese prefix followed by the raw invite code.
                findViewById<TextView>(R.id.inviteCode).text =
                    "邀请码：" + data.inviteCode
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.invite_card_layout, parent, false)
        // This replaces the inflated layout params so each poster fills the banner page.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
