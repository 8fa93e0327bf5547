/*
 * A banner adapter that shows each BannerBean as a full-page image loaded by Glide. onCreateHolder
 * makes a bare ImageView sized to fill its parent. onBindView loads the bean's img path, appended
 * to a fixed base URL, into that view with rounded corners.
 */
package com.pelreren.funcar.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelreren.funcar.model.vo.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

class ImageNetAdapter(mDatas: List<BannerBean>) : BannerAdapter<BannerBean, ImageNetAdapter.ImageHolder>(mDatas) {
    override fun onBindView(holder: ImageHolder?, data: BannerBean, position: Int, size: Int) {
        // holder!! throws if the banner library passes a null holder. RoundedCorners(20) rounds by
        // 20 pixels.
        Glide.with(holder!!.itemView)
            .load("https://images.example/" + data.img)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(holder.imageView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // FIT_XY stretches the image to the view bounds and ignores its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY;
        return ImageHolder(imageView)
    }


    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always builds the holder around an ImageView.
         */
        var imageView: ImageView = view as ImageView
    }
}
