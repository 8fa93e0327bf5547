/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. The activity owns
 * the current page index: refresh resets it to 0 and load-more advances it, and each then asks the
 * view model for that page. The view model answers through withDrawData on success or loadFailed
 * on error, and both observers read the same page value. On success, page 0 replaces the list and
 * updates the empty-state stub, while later pages are appended. initData must create the adapter
 * before any result arrives, because the observer writes into it.
 */
package com.pelreren.funcar.module.me.balance.withdraw.record

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.WithDrawRecordBinding
import com.pelreren.funcar.model.constans.Constant
import com.pelreren.funcar.util.RefreshLayoutUtil

class WithDrawRecordActivity: BaseMVVMActivity<WithDrawRecordBinding, WithDrawRecordViewModel>(),
    OnRefreshLoadMoreListener {
    /**
     * Zero-based page index sent to the API. It is shared by the listeners and the observers, so
     * it must already hold the requested page when a result comes back.
     */
    private var page = 0
    private lateinit var withDrawRecordAdapter: WithDrawRecordAdapter
    /**
     * A ViewStub can be inflated only once, so this flag, set by the inflate listener, makes later
     * empty results show the stub rather than inflate it again.
     */
    private var isInflated: Boolean = false

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_with_draw_record
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        withDrawRecordAdapter = WithDrawRecordAdapter(this)
        findViewById<RecyclerView>(R.id.withDrawRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.withDrawRecyclerView).adapter = withDrawRecordAdapter
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(this)
        // The first request is for page 0, so the first result replaces the list and decides the
        // empty state.
        viewModel?.getWithDrawData(page, Constant.LIMIT)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.withDrawData?.observe(this, Observer {
            // Ends the refresh or load-more animation before the data is handled, whether or not
            // the page is empty.
            RefreshLayoutUtil.finishRefreshLayout(findViewById(R.id.smartRefresh))

            // A zero page means a refresh or the first load, so the list is replaced. Any other
            // page is appended.
            if (page == 0) {
                if (it.isEmpty()) {
                    viewModel?.let { vm ->
                        binding.noData.viewStub?.apply {
                            if (this@WithDrawRecordActivity.isInflated) {
                                this.visibility = View.VISIBLE
                            } else {
                                // The stub's layout is set before inflate() and only on the first
                                // inflation. The caption is set on the inflated root's text view.
                                this.setLayoutResource(R.layout.empty_data_layout)
                                this.setOnInflateListener { _, _ ->
                                    this@WithDrawRecordActivity.isInflated = true
                                }
                                val root = this.inflate()
                                val emptyView: TextView = root.findViewById(R.id.empty_tv)
                                emptyView.text = vm.getString(R.string.no_oil_order)
                            }
                        }
                    }
                } else {
                    // A non-empty first page hides any empty-state view left from an earlier empty
                    // result.
                    binding.noData.viewStub?.apply {
                        this.visibility = View.GONE
                    }

                }

                // Replaces the adapter's whole list with this page.
                withDrawRecordAdapter?.setData(it)
            } else {
                withDrawRecordAdapter?.addData(it)
            }
            // A short page ends paging. For example, if LIMIT were 10, a page of 7 items disables
            // load-more, while a full page of 10 keeps it on.
            findViewById<SmartRefreshLayout>(R.id.smartRefresh).setNoMoreData(it.size < Constant.LIMIT)

        })
        viewModel?.loadFailed?.observe(this, Observer {
            // Stops the spinner on failure too, so the layout is not left refreshing.
            RefreshLayoutUtil.finishRefreshLayout(findViewById(R.id.smartRefresh))
            // The next load-more asks for the failed page again.
            if (page > 0) page--
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so the observer sees a non-zero page and
        // appends. A failure steps it back.
        page += 1
        viewModel?.getWithDrawData(page, Constant.LIMIT)
    }

    /**
     * Resetting to 0 makes the observer replace the list and re-check the empty state instead of
     * appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        viewModel?.getWithDrawData(page, Constant.LIMIT)
    }

}
