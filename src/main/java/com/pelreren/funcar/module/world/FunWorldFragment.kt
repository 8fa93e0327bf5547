/*
 * Shows the "world" banner list in a pull-to-refresh RecyclerView and routes banner taps to other
 * screens. initData builds the adapter, asks the view model for banners and wires up refresh and
 * click handling. The view model's bannerData LiveData then drives the observer in
 * initViewObservable, which fills the adapter and shows or hides an empty-state stub. A pull to
 * refresh resets page to 0 and fetches again, so the next delivery replaces the list instead of
 * appending to it.
 */
package com.pelreren.funcar.module.world

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hwangjr.rxbus.RxBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.pelreren.core.ui.fragment.BaseFragment
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.databinding.FunworldBinding
import com.pelreren.funcar.model.vo.bean.BannerBean
import com.pelreren.funcar.model.vo.bean.CommonWebBean
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.module.common.agreement.CommonRichTextActivity
import com.pelreren.funcar.module.common.web.CommonWebActivity
import com.pelreren.funcar.module.me.balance.BalanceActivity
import com.pelreren.funcar.module.me.discount.DiscountActivity
import com.pelreren.funcar.module.me.invitefriend.InviteFriendActivity
import com.pelreren.funcar.module.me.oilorder.OilOrderActivity
import com.pelreren.funcar.util.RefreshLayoutUtil
import com.pelreren.funcar.widgets.dialog.WaitingDialog

class FunWorldFragment : BaseFragment<FunworldBinding, FunWorldViewModel>(), OnRefreshListener {
    /**
     * Read by the bannerData observer: at 0 the delivered list replaces the adapter's data and
     * drives the empty state, and any other value appends it. onRefresh sets it back to 0.
     */
    var page: Int = 0
    lateinit var funWorldAdapter: FunWorldAdapter
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_fun_world
    }

    /**
     * Set by the ViewStub's inflate listener, which marks the empty-state layout as already
     * inflated.
     */
    var isInflated = false


    override fun initData() {

        // This lateinit field must be assigned before bannerData delivers a value, because the
        // observer reads it and would throw if it were unset.
        funWorldAdapter = FunWorldAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.funWorld).run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = funWorldAdapter
        }
        // Starts the first load; the banners come back through bannerData, not as a return value.
        viewModel?.getBanner()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setOnRefreshListener(this)
        // Only pull-to-refresh is active here; load-more is turned off.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setEnableLoadMore(false)

        funWorldAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<BannerBean> {
            override fun onItemClick(item: BannerBean, position: Int) {
                // linkType decides how link is read: as a rich-text key, as a web address with a
                // title, or as a page name. Any other type shows a WaitingDialog.
                when (item.linkType) {
                    "document" -> {

                        val bundle = Bundle()
                        // The rich-text screen receives the link under the RICH_TEXT_KEY extra.
                        bundle.putString("RICH_TEXT_KEY", item.link)
                        startActivity(CommonRichTextActivity::class.java, bundle)

                    }
                    "ext", "poster" -> {
                        // Wraps the title and link in a CommonWebBean, passed as Serializable
                        // under COMMONBEAN, so CommonWebActivity gets both.
                        val commonWebBean = CommonWebBean(item.title, item.link)

                        val bundle = Bundle().apply {
                            putSerializable("COMMONBEAN", commonWebBean)
                        }
                        startActivity(CommonWebActivity::class.java, bundle)
                    }
                    "page" -> {
                        // A page name either switches the host's tab, by posting a SwichPageEvent
                        // on action_change_fragment (1 for recharge, 0 for home), or opens a
                        // matching activity.
                        when (item.link) {
                            "recharge" -> {
                                RxBus.get().post(
                                    "action_change_fragment",
                                    Event.SwichPageEvent(1)
                                )
                            }
                            "home" -> {
                                RxBus.get().post(
                                    "action_change_fragment",
                                    Event.SwichPageEvent(0)
                                )
                            }
                            "inviteTeam" -> {
                                startActivity(InviteFriendActivity::class.java)
                            }
                            "gasOrder" -> {
                                startActivity(OilOrderActivity::class.java)
                            }
                            "myBalance" -> {
                                startActivity(BalanceActivity::class.java)
                            }
                            "myCredit" -> {
                                startActivity(DiscountActivity::class.java)
                            }
                            else -> {
                                // Page names that aren't recognised fall back to a WaitingDialog.
                                WaitingDialog(requireActivity()).showDialog()
                            }
                        }
                    }
                    "thisLog" -> {
                        WaitingDialog(requireActivity()).showDialog()
                    }
                    else -> {

                        WaitingDialog(requireActivity()).showDialog()
                    }
                }
            }
        })
    }

    companion object {
        fun newInstance(): Fragment {
            return FunWorldFragment()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.bannerData?.observe(this, Observer {
            binding.smartLayout.run {
                // Stops the refresh animation on every delivery, empty or not.
                RefreshLayoutUtil.finishRefreshLayout(this)
                if (page == 0) {
                    if (it.isEmpty()) {
                        // The ?. skips this block whenever the binding's stub proxy returns no
                        // ViewStub.
                        binding.noData.viewStub?.apply {
                            if (isInflated) {
                                visibility = View.VISIBLE
                            } else {
                                // The layout and inflate listener are set before inflate(), so
                                // isInflated turns true during that inflation.
                                this.setLayoutResource(R.layout.empty_data_layout)
                                this.setOnInflateListener { _, _ -> isInflated = true }

                                val view = this.inflate()

                                // Replaces the empty layout's text with the no_oil_order string.
                                view.findViewById<TextView>(R.id.empty_tv).text =
                                    view.resources.getString(R.string.no_oil_order)
                            }

                        }
                    } else {
                        binding.noData.viewStub?.apply { visibility = View.GONE }
                    }
                    // On the first page the list replaces the adapter's contents; on later pages
                    // addData appends it.
                    funWorldAdapter.setData(it)
                } else {
                    funWorldAdapter.addData(it)
                }
                // A page of fewer than 10 items counts as the end of data: 7 items sets
                // no-more-data, while 10 leaves it open.
                setNoMoreData(it.size < 10)
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Setting page to 0 first makes the coming result replace the list rather than append to
        // it.
        page = 0
        viewModel?.getBanner()
    }
}
