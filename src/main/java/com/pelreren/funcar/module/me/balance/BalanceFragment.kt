/*
 * Shows a paged list of asset records for one trade type in a RecyclerView, with pull-to-refresh
 * and load-more. All loading goes through the view model's getBalanceRecord, and results come back
 * through its balanceData and loadFailed LiveData. The shared `page` counter drives the flow:
 * refresh and the view model's refresh signal reset it to 0, load-more increments it, and a
 * failure steps it back. A page-0 result replaces the list and toggles an empty-state stub, while
 * later pages are appended. The fragment must be created through newInstance, since initData needs
 * the arguments bundle.
 */
package com.pelreren.funcar.module.me.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pelreren.core.ui.fragment.BaseFragment
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.databinding.BalanceChildViewBinding
import com.pelreren.funcar.model.constans.Constant
import com.pelreren.funcar.model.vo.bean.AssetRecordBean
import com.pelreren.funcar.util.RefreshLayoutUtil
import kotlinx.android.synthetic.main.fragment_balance.*

class BalanceFragment : BaseFragment<BalanceChildViewBinding, BalanceChildViewModel>(), OnRefreshLoadMoreListener {
    // The zero-based page sent with each request; it also decides whether the next result replaces
    // the list or is appended to it.
    var page = 0
    // Set by the stub's inflate listener, so the stub is inflated and its text set only on the
    // first empty result.
    var isInflated: Boolean = false

    companion object {
        const val TRADE_TYPE = "TRADETYPE"
        const val TOKEN = "balance"
        /**
         * Stores the trade type under TRADE_TYPE, where initData reads it back.
         */
        fun newInstance(tradeType: Int): Fragment {
            val balanceFragment = BalanceFragment()
            val args = Bundle()
            args.putInt(TRADE_TYPE, tradeType)
            balanceFragment.arguments = args
            return balanceFragment
        }
    }

    // Stays -1 until initData reads the argument.
    var mTradeType = -1
    lateinit var balanceAdapter: BalanceAdapter

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_balance
    }

    override fun initData() {
        super.initData()
        // Throws if the fragment has no arguments bundle.
        mTradeType = arguments?.getInt(TRADE_TYPE)!!
        balanceAdapter = BalanceAdapter(requireContext())
        balanceRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        balanceRecyclerView.adapter = balanceAdapter
        // The first page-0 request is sent before the refresh listener is attached.
        viewModel?.getBalanceRecord(page, Constant.LIMIT, mTradeType, TOKEN)
        smartRefresh.setOnRefreshLoadMoreListener(this)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            balanceData.observe(this@BalanceFragment, object : Observer<ArrayList<AssetRecordBean>> {
                override fun onChanged(t: ArrayList<AssetRecordBean>) {
                    RefreshLayoutUtil.finishRefreshLayout(smartRefresh)
                    if (page == 0) {
                        if (t.isEmpty()) {
                            val viewStub = binding.noData.viewStub
                            if (viewStub != null) {
                                if (isInflated) {
                                    viewStub.visibility = View.VISIBLE
                                } else {
                                    viewStub.layoutResource = R.layout.empty_data_layout
                                    // Inflation happens only once, so the flag routes later empty
                                    // results to the visibility branch.
                                    viewStub.setOnInflateListener { stub, inflated -> isInflated = true }
                                    viewStub.inflate().findViewById<TextView>(R.id.empty_tv).text = this@apply.getString(R.string.no_oil_order)
                                }
                            }
                        } else {
                            // The safe call skips hiding when the binding no longer holds a stub.
                            binding.noData.viewStub?.visibility = View.GONE
                        }
                        balanceAdapter.setData(t)
                    } else {
                        balanceAdapter.addData(t)
                    }
                    // A short or empty page means the server has no more records; a full page
                    // leaves load-more enabled.
                    smartRefresh.setNoMoreData(t.size < Constant.LIMIT)
                }
            })

            loadFailed.observe(this@BalanceFragment, Observer {
                RefreshLayoutUtil.finishRefreshLayout(smartRefresh)
                // The next load-more asks for the failed page again.
                if (page > 0) page--
            })

            // Any property change on the view model's refresh field reloads page 0. Unlike
            // onRefresh, it does not call getUserInfo.
            refresh.addOnPropertyChangedCallback(object :
                    Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    page = 0
                    viewModel?.getBalanceRecord(page, Constant.LIMIT, mTradeType, TOKEN)
                }

            })
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // The page advances before the request, so the response is appended as the next page; a
        // failure steps it back.
        page++
        viewModel?.getBalanceRecord(page, Constant.LIMIT, mTradeType, TOKEN)
    }

    // Besides reloading page 0, this also asks the view model to refresh user info.
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 0
        viewModel?.getBalanceRecord(page, Constant.LIMIT, mTradeType, TOKEN)
        viewModel?.getUserInfo()
    }
}
