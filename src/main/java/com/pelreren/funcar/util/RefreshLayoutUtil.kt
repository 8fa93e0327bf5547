package com.pelreren.funcar.util

import com.scwang.smartrefresh.layout.SmartRefreshLayout

object RefreshLayoutUtil {

    /** Ends whichever of refresh and load-more is running, once the data has arrived. */
    fun finishRefreshLayout(refreshLayout: SmartRefreshLayout) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }
}
