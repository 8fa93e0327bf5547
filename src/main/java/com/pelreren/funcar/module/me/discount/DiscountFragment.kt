/*
 * Shows one paged list of credit records, filtered by a trade type taken from its arguments, with
 * pull-to-refresh and load-more. The fragment owns the page counter. initData and onRefresh
 * request page 0, onLoadMore advances it, and the discountData observer uses it to choose between
 * replacing and appending the adapter data. A failed request rolls the counter back, and the size
 * of each result decides whether more pages may be loaded.
 */
package com.pelreren.funcar.module.me.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.hwangjr.rxbus.RxBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pelreren.core.ui.fragment.BaseFragment
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.databinding.DiscountChildBinding
import com.pelreren.funcar.model.constans.Constant
import com.pelreren.funcar.model.vo.bean.AssetRecordBean
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.util.RefreshLayoutUtil
import kotlinx.android.synthetic.main.fragment_discount.view.*

class DiscountFragment : BaseFragment<DiscountChildBinding, DiscountChildViewModel>(), OnRefreshLoadMoreListener {

    // Stays -1 until initData reads the argument.
    var mTradeType = -1
    // Zero-based number of the last requested page.
    private var page = 0
    // Set by the inflate listener once the empty-state stub has been inflated, since a ViewStub
    // can inflate only once.
    internal var isInflated = false
    lateinit var discountAdapter: DiscountAdapter

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_discount
    }

    override fun initData() {
        super.initData()
        // The !! throws if the fragment has no arguments, so it must be created through
        // newInstance. A Bundle without the key yields -1.
        mTradeType = arguments?.getInt(TRADE_TYPE, -1)!!
        discountAdapter = DiscountAdapter(requireContext())
        requireView().discountRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireView().discountRecyclerView.adapter = discountAdapter
        // The first page is requested before the refresh listener is set, so its result arrives
        // without any pull gesture.
        viewModel?.getDiscountData(page, Constant.LIMIT, mTradeType, TOKEN)

        requireView().smartRefresh.setOnRefreshLoadMoreListener(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // The page is advanced before the request and rolled back if the request fails.
        ++page
        viewModel?.getDiscountData(page, Constant.LIMIT, mTradeType, TOKEN)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 0
        viewModel?.getDiscountData(page, Constant.LIMIT, mTradeType, TOKEN)
        viewModel?.getUserInfo()
        // Besides reloading the list and account here, posts an event so other RxBus subscribers
        // refresh user info as well.
        RxBus.get().post("update_user_info", Event.MessageEvent())
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.discountData?.observe(this, object : Observer<ArrayList<AssetRecordBean>> {
            override fun onChanged(list: ArrayList<AssetRecordBean>) {
                RefreshLayoutUtil.finishRefreshLayout(requireView().smartRefresh)
                // Page 0 means a first load or a refresh, so the result replaces the adapter data
                // and the empty state is updated. Later pages are appended.
                if (page == 0) {
                    if (list.isEmpty()) {
                        binding.noData.viewStub?.run {
                            if (isInflated) {
                                visibility = View.VISIBLE
                            } else {
                                // On the first empty result, inflates the empty layout, whose
                                // listener marks it inflated, and sets its message.
                                layoutResource = R.layout.empty_data_layout
                                setOnInflateListener(object : ViewStub.OnInflateListener {
                                    override fun onInflate(stub: ViewStub, inflated: View) {
                                        isInflated = true
                                    }
                                })
                                inflate().findViewById<TextView>(R.id.empty_tv).text = viewModel!!.getString(R.string.no_oil_order)
                            }
                        }
                    } else {
                        binding.noData.viewStub?.run {
                            visibility = View.GONE
                        }
                    }
                    discountAdapter.setData(list)
                } else {
                    discountAdapter.addData(list)
                }
                // A page shorter than Constant.LIMIT ends paging. With a limit of 10, a page of 7
                // records turns load-more off, while exactly 10 keeps it on.
                requireView().smartRefresh.setNoMoreData(list.size < Constant.LIMIT)
            }
        })
        viewModel?.loadFailed?.observe(this, Observer {
            RefreshLayoutUtil.finishRefreshLayout(requireView().smartRefresh)
            // The next load-more asks for the failed page again.
            if (page > 0) page--
        })
    }

    companion object{
        /**
         * Stores the trade type under TRADE_TYPE for initData to read.
         */
        fun newInstance(tradeType: Int):Fragment{
            val args = Bundle()
            args.putInt(TRADE_TYPE, tradeType)
            val fragment = DiscountFragment()
            fragment.arguments = args
            return fragment
        }
        const val TRADE_TYPE = "TRADETYPE"
        /**
         * Sent as the token argument of every record request.
         */
        const val TOKEN = "credit"
    }

}
