/*
 * Binds banner items to RecyclerView rows. Each row inflates funworld_item, and GlideUtils loads
 * the item's img, appended to a fixed base address, into the row's bannerPoster image.
 */
package com.pelreren.funcar.module.world

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.BannerBean
import com.pelreren.funcar.util.GlideUtils

import kotlinx.android.synthetic.main.funworld_item.view.*

class FunWorldAdapter(context: Context) : BaseRecyclerViewAdapter<BannerBean, FunWorldAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.funworld_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        dataList[position].apply {
            GlideUtils.loadImage(holder.itemView.context, "https://cdn.example/${img}", holder.itemView.bannerPoster)
        }
    }

    // Adds no fields; row views are reached through the synthetic accessors on itemView, such as
    // bannerPoster.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
