package com.pelreren.funcar.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.core.ext.dp2px

/**
 * Even gaps between the cells of a grid, none along its outer edges: columnSpacing dp between
 * columns and rowSpacing dp between rows.
 */
class GridSpaceItemDecoration(private val columnSpacing: Int, private val rowSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val horizontal = dp2px(columnSpacing)
        // Each cell gives up the same width in total, so the columns stay equal.
        outRect.left = column * horizontal / spanCount
        outRect.right = horizontal - (column + 1) * horizontal / spanCount
        outRect.top = if (position >= spanCount) dp2px(rowSpacing) else 0
    }
}
