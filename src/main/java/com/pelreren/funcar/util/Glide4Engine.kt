/*
 * Glide requests for the picker's image engine, each started with Glide.with(context) so the load
 * follows that context's lifecycle.
 */
package com.pelreren.funcar.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.matisse.engine.ImageEngine

/**
 * Loads the image picker's pictures with Glide 4.
 */
class Glide4Engine : ImageEngine {

    /**
     * A resize-by-resize bitmap, center-cropped so an image of any aspect ratio fills the square;
     * placeholder may be null.
     */
    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
            .into(imageView)
    }

    /**
     * Fits inside resizeX by resizeY keeping the aspect ratio, at high priority so it loads ahead
     * of normal-priority thumbnails.
     */
    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .load(uri)
            .apply(RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
            .into(imageView)
    }
}
