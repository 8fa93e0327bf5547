/*
 * Shows the signed-in user's fuel orders as a paged list with pull-to-refresh and load-more.
 * initData sets up the list and asks the view model for page 0. initViewObservable watches
 * oilOrders: page 0 replaces the adapter contents and decides the empty state, and any later page
 * is appended. loadFailed only stops the indicator and steps the page back. The page field is
 * shared by the refresh handlers and the observers, so it must be set before each request is made.
 * Tapping a row opens the details screen with that order's id.
 */
package com.pelreren.funcar.module.me.oilorder

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.databinding.OilOrderBinding
import com.pelreren.funcar.model.constans.Constant
import com.pelreren.funcar.model.vo.bean.GasOrderBean
import com.pelreren.funcar.module.me.oilorder.details.OilOrderDetailsActivity
import com.pelreren.funcar.util.RefreshLayoutUtil

class OilOrderActivity : BaseMVVMActivity<OilOrderBinding, OilOrderViewModel>(),
    OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Zero-based index of the page most recently requested. The observer reads it when a response
     * arrives to choose between replacing and appending.
     */
    var page = 0

    /**
     * A ViewStub can be inflated only once. After the first inflation, later empty first pages
     * only make the stub visible again.
     */
    private var isInflated = false

    private lateinit var oilOrderAdapter: OilOrderAdapter

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_oil_order
    }

    override fun initData() {
        super.initData()
        oilOrderAdapter = OilOrderAdapter(this)
        findViewById<RecyclerView>(R.id.oilOrder).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.oilOrder).adapter = oilOrderAdapter
        // This is the initial request, so page is still 0 and the response replaces the list.
        viewModel?.getOilOrder(page, Constant.LIMIT)
        findViewById<SmartRefreshLayout>(R.id.smartLayout).setOnRefreshLoadMoreListener(this)
        oilOrderAdapter.setOnItemClickListener(object :BaseRecyclerViewAdapter.OnItemClickListener<GasOrderBean>{
            override fun onItemClick(item: GasOrderBean, position: Int) {
                val bundle = Bundle().apply {
                    // The order id goes into the extras under the key ORDERID.
                    putInt("ORDERID" , item.id)
                }
                startActivity(OilOrderDetailsActivity::class.java , bundle)
            }
        })
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.oilOrders?.observe(this, Observer {
            // The indicator is stopped whether the page is empty or not.
            RefreshLayoutUtil.finishRefreshLayout(binding.smartLayout)
            // Only a first page decides the empty state. An empty later page just appends nothing.
            if (page == 0) {
                if (it.isEmpty()) {
                    binding.noData.viewStub?.run {
                        if (isInflated) visibility = View.VISIBLE else {
                            setLayoutResource(R.layout.empty_data_layout)
                            setOnInflateListener { _, _ ->
                                isInflated = true
                            }
                            inflate().apply {
                                findViewById<TextView>(R.id.empty_tv).text = resources.getString(R.string.no_oil_order)
                            }

                        }
                    }
                } else {
                    binding.noData.viewStub?.run {
                        visibility = View.GONE
                    }
                }

                // setData drops the previously loaded pages, so a refresh starts the list over.
                oilOrderAdapter.setData(it)

            }else{
                oilOrderAdapter.addData(it)
            }
            // A short page means the server has nothing further. For example, if LIMIT were 10 and
            // 7 orders came back, load-more would be disabled until the next refresh.
            binding.smartLayout.setNoMoreData(it.size < Constant.LIMIT)
        })
        viewModel?.loadFailed?.observe(this, Observer {
            RefreshLayoutUtil.finishRefreshLayout(binding.smartLayout)
            // The next load-more asks for the failed page again.
            if (page > 0) page--
        })
    }


    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // The page is advanced before the request, so the response arrives with page above 0 and
        // is appended. A failure steps it back.
        page++
        viewModel?.getOilOrder(page, Constant.LIMIT)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        // Resetting to 0 makes the response replace the list and re-run the empty-state check.
        page = 0
        viewModel?.getOilOrder(page, Constant.LIMIT)
    }
}
