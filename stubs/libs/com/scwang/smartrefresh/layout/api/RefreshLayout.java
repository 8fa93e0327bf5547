// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here
// serves: the refresh layout as its listeners and callers see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout that refreshes its content when pulled down and loads more when its content is
 * scrolled to the end.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Turns loading more at the end of the content on or off (on by default). */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** True when the last page has come: loading more stops until it is set back to false. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Ends the refresh that is running (hides the spinner). */
    RefreshLayout finishRefresh();

    /** Ends the load-more that is running, so the next one can start. */
    RefreshLayout finishLoadMore();

    /** Starts a refresh as a pull would: shows the spinner and calls the refresh listener. */
    boolean autoRefresh();

    /** Starts a load-more as reaching the end would: calls the load-more listener. */
    boolean autoLoadMore();
}
