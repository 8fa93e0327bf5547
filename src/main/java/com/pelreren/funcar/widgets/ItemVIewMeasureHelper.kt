package com.pelreren.funcar.widgets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.core.ext.dp2px

/**
 * Sizes the cards of a horizontal card gallery: each card is as wide as the list less a margin on
 * both sides, with a smaller gap between neighbours, so the next card peeks in.
 */
class ItemVIewMeasureHelper {

    private val pagePadding = dp2px(PAGE_PADDING_DP)
    private val showWidth = dp2px(SHOW_WIDTH_DP)

    fun onCreateViewHolder(parent: ViewGroup, itemView: View) {
        // Before the list is laid out its width is 0, and the card keeps its own width.
        if (parent.width <= 0) return
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        params.width = parent.width - 2 * (pagePadding + showWidth)
        itemView.layoutParams = params
    }

    fun onBindViewHolder(itemView: View, position: Int, itemCount: Int) {
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        val first = if (position == 0) pagePadding + showWidth else 0
        val last = if (position == itemCount - 1) pagePadding + showWidth else 0
        params.setMargins(pagePadding + first, 0, pagePadding + last, 0)
        itemView.layoutParams = params
    }

    companion object {
        private const val PAGE_PADDING_DP = 8
        private const val SHOW_WIDTH_DP = 12
    }
}
