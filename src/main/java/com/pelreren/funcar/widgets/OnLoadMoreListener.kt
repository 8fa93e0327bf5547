package com.pelreren.funcar.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore once each time a downward scroll brings the list's last item into view. New
 * rows, or scrolling away from the end, arm it again.
 */
abstract class OnLoadMoreListener : RecyclerView.OnScrollListener() {

    private var atEnd = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val last = manager.itemCount - 1
        val reached = last >= 0 && manager.findLastVisibleItemPosition() == last
        val arrived = reached && !atEnd && dy > 0
        atEnd = reached
        if (arrived) onLoadMore()
    }

    abstract fun onLoadMore()
}
