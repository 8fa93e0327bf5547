package com.pelreren.funcar.util

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object GlideUtils {

    private const val CORNER_RADIUS = 20

    /** A round image (avatars); the placeholder shows while loading and when the load fails. */
    fun loadCircleImage(context: Context, url: String, imageView: ImageView, @DrawableRes placeholder: Int) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
            .into(imageView)
    }

    /** Cropped to fill the view, with rounded corners. url may be a web address or a file path. */
    fun loadRoundImg(context: Context, imageView: ImageView, url: String?) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(CORNER_RADIUS)))
            .into(imageView)
    }

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
