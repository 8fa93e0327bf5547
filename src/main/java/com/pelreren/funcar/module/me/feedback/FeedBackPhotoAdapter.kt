/*
 * Shows feedback photo slots, one row per string. An empty string is drawn as the add-photo tile
 * with no close icon, and any other string is loaded as a rounded image with its close icon shown.
 */
package com.pelreren.funcar.module.me.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.util.GlideUtils

class FeedBackPhotoAdapter internal constructor(context: Context) :
    BaseRecyclerViewAdapter<String, FeedBackPhotoAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = dataList[position]
        val itemView = holder.itemView
        // Rows are recycled, so each branch sets the close icon's visibility itself; otherwise a
        // row that last held a photo would keep its close icon on the add tile.
        if (data.isEmpty()) {
            with(itemView.findViewById<ImageView>(R.id.closeIcon)) {
                visibility = View.GONE
            }
            with(itemView.findViewById<ImageView>(R.id.addPhoto)) {
                setImageResource(R.drawable.add_photo_icon)
            }
        } else {
            with(itemView.findViewById<ImageView>(R.id.closeIcon)) {
                visibility = View.VISIBLE
            }
            // The string goes straight to GlideUtils as the image source, so it must be something
            // GlideUtils can load.
            GlideUtils.loadRoundImg(
                itemView.context,
                itemView.findViewById(R.id.addPhoto),
                data
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.feedback_photo_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view)
}
