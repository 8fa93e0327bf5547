/*
 * Shows the signed-in user's invited friends as a paged, sortable list with pull-to-refresh and
 * load-more. The activity keeps the paging and sort state (page, orderByField, orderBy) and passes
 * it to the view model's getMyFriend on start, on refresh, on load-more and on every sort header
 * change. Results return through friendData, which replaces or appends rows depending on page, and
 * through loadFailed, which steps page back. Three filter observables drive header toggling
 * through refreshUI, and the team count text comes from the cached account on start and whenever
 * userBean changes.
 */
package com.pelreren.funcar.module.me.friend

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.FriendBinding
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.constans.Constant
import com.pelreren.funcar.util.RefreshLayoutUtil
import kotlinx.android.synthetic.main.activity_friend.*

class FriendActivity : BaseMVVMActivity<FriendBinding, FriendViewModel>(), OnRefreshLoadMoreListener {

    lateinit var friendAdapter: FriendAdapter
    // Set by the stub's inflate listener, so later empty first pages show the existing empty view
    // instead of inflating the stub again.
    var isInflated = false
    // Sort field and direction are sent with every getMyFriend call; they start as creation time
    // descending, which matches mTimeFilter starting at 1.
    var orderByField = CREATETIME
    var orderBy = DESC
    // One-based page index; 1 means the response replaces the list, and any higher value means it
    // is appended.
    var page = 1
    // Direction state for each sort header: 1 for descending, -1 for ascending, 0 while another
    // header is active.
    private var mLevelFilter = 0
    private var mCommissionFilter = 0
    private var mTimeFilter = 1

    companion object {
        const val LEVEL = "level"
        const val CREATETIME = "createTime"
        const val AMOUNT = "amount"
        const val ASC = "asc"
        const val DESC = "desc"
    }

    override fun initData() {
        friendRecyclerView.layoutManager = LinearLayoutManager(this)
        friendAdapter = FriendAdapter(this)
        friendRecyclerView.adapter = friendAdapter
        viewModel?.getMyFriend(page, Constant.LIMIT, orderByField, orderBy)
        viewModel?.getUserInfo()
        smartLayout.setOnRefreshLoadMoreListener(this)
        // Team count shows the invited count and the active count separated by a slash; the
        // userBean callback below sets it again whenever userBean changes.
        val account = AccountManager.getInstance().account
        if (account != null) {
            viewModel?.peopleNum?.set("${account.inviteTeamNum}/${account.inviteTeamNumActive}")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            friendData.observe(this@FriendActivity, {
                RefreshLayoutUtil.finishRefreshLayout(binding.smartLayout)
                // Only page 1 results replace the rows and decide whether the empty view shows;
                // later pages are appended and leave it alone.
                if (page == 1) {
                    if (it.isEmpty()) {
                        // When isInflated is already true the stub is only made visible; otherwise
                        // it gets the empty layout, is inflated, and its text is set.
                        binding.noData.viewStub?.run {
                            if (isInflated) {
                                visibility = View.VISIBLE
                            } else {
                                layoutResource = R.layout.empty_data_layout
                                setOnInflateListener { _, _ ->
                                    isInflated = true
                                }
                                val emptyView = inflate()
                                emptyView.findViewById<TextView>(R.id.empty_tv).text =
                                    emptyView.resources.getString(R.string.no_oil_order)
                            }
                        }
                    } else {
                        binding.noData.viewStub?.run {
                            visibility = View.GONE
                        }
                    }
                    friendAdapter.setData(it)
                } else {
                    friendAdapter.addData(it)
                }
                // A page shorter than Constant.LIMIT ends load-more; for example, with a limit of
                // 10, a page of 7 rows sets no more data.
                binding.smartLayout.setNoMoreData(it.size < Constant.LIMIT)
            })

            loadFailed.observe(this@FriendActivity, {
                RefreshLayoutUtil.finishRefreshLayout(binding.smartLayout)
                // The next load-more asks for the failed page again.
                if (page > 1) page--
            })

            // Each filter toggles between descending (1) and ascending (-1) and resets the others
            timeFilter.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Trace: the time header starts at 1, so the first tap makes it -1 (ascending)
                    // and the next makes it 1 again; a header at 0 always goes to 1 (descending)
                    // first.
                    mTimeFilter = if (mTimeFilter != 0 && mTimeFilter == 1) -1 else 1
                    mLevelFilter = 0
                    mCommissionFilter = 0
                    refreshUI(timeTv, timeImg, mTimeFilter)
                }
            })

            levelFilter.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    mLevelFilter =
                        if (mLevelFilter != 0 && mLevelFilter == 1) -1 else 1
                    mTimeFilter = 0
                    mCommissionFilter = 0
                    refreshUI(levelTv, levelImg, mLevelFilter)
                }
            })

            commissionFilter.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    mCommissionFilter =
                        if (mCommissionFilter != 0 && mCommissionFilter == 1) -1 else 1
                    mTimeFilter = 0
                    mLevelFilter = 0
                    refreshUI(commissionTv, commissionImg, mCommissionFilter)
                }
            })

            // Reads the count from AccountManager rather than from the bean, so the text reflects
            // whatever account is cached when userBean changes.
            userBean.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val account = AccountManager.getInstance().account
                    if (account != null) {
                        viewModel?.peopleNum?.set("${account.inviteTeamNum}/${account.inviteTeamNumActive}")
                    }
                }
            })

        }
    }

    // Dims all three headers, highlights the tapped one and maps it to its sort field. Then it
    // requests the first page again, which replaces the rows.
    private fun refreshUI(textView: TextView, imageView: ImageView, sort: Int) {
        timeTv.setTextColor(ContextCompat.getColor(this, R.color.font_40_white))
        levelTv.setTextColor(ContextCompat.getColor(this, R.color.font_40_white))
        commissionTv.setTextColor(ContextCompat.getColor(this, R.color.font_40_white))
        textView.setTextColor(ContextCompat.getColor(this, R.color.white))
        // The header's view id picks the field, so textView must be one of the three headers; any
        // other id keeps the previous field.
        when (textView.id) {
            R.id.timeTv -> orderByField = CREATETIME
            R.id.levelTv -> orderByField = LEVEL
            R.id.commissionTv -> orderByField = AMOUNT
        }
        // Sort values other than 1 or -1 leave orderBy unchanged.
        when (sort) {
            1 -> orderBy = DESC
            -1 -> orderBy = ASC
        }
        page = 1
        viewModel?.getMyFriend(page, Constant.LIMIT, orderByField, orderBy)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the request asks for the next page; a failure steps
        // it back.
        page++
        viewModel?.getMyFriend(page, Constant.LIMIT, orderByField, orderBy)
    }

    // Pull-to-refresh resets to the first page and reloads the user info as well as the list.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel?.getMyFriend(page, Constant.LIMIT, orderByField, orderBy)
        viewModel?.getUserInfo()
    }


    override fun initContentViewId(savedInstanceState: Bundle?): Int = R.layout.activity_friend

    override fun initVariableId(): Int = BR.viewModel

}
