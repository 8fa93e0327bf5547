/*
 * Recharge screen that lists options in a three-column grid, keeps one selected and starts
 * payment. initData shows the credit balance, attaches the adapter and requests the option config.
 * initViewObservable feeds config results into the adapter. It also turns each change of preOrder
 * into an order for the selected option with the chosen payment method. When payment data arrives,
 * it hands the sign to the Alipay or WeChat helper. Showing the fragment again after it was hidden
 * reloads user info.
 */
package com.pelreren.funcar.module.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelreren.core.ui.fragment.BaseFragment
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.component.pay.PayHelper
import com.pelreren.funcar.databinding.RechargeBinding
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.RechargeBean
import com.pelreren.funcar.util.BigDecimalUtils
import com.pelreren.funcar.widgets.GridSpaceItemDecoration

class RechargeFragment : BaseFragment<RechargeBinding, RechargeViewModel>() {

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment is shown or hidden through show/hide, not on first creation,
        // so initial data comes from initData.
        if (!hidden) {
            viewModel?.getUserInfo()
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_recharge
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        AccountManager.getInstance().account?.let {
            // The balance is formatted to two decimals; with no signed-in account the field is
            // left as it was.
            viewModel?.myDiscount?.set(BigDecimalUtils.format(it.credit, 2))
        }
        // mAdapter is lateinit and assigned only here. Any observer in initViewObservable that
        // fires before this line would throw when reading it.
        mAdapter = DiscountAdapter(context!!)
        val mRecyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerview)
        mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        mRecyclerView.addItemDecoration(GridSpaceItemDecoration(18, 25))
        mRecyclerView.adapter = mAdapter
        // Requested after the adapter is attached, so the result has somewhere to go.
        viewModel?.getRechargeConfig()
        mAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<RechargeBean> {
            override fun onItemClick(item: RechargeBean, position: Int) {
                // Clears every flag before setting the tapped one, so at most one option is
                // selected. The previous position is not tracked, so all cells are rebound.
                mAdapter.dataList.forEach {
                    it.isSelected = false
                }
                item.isSelected = true
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    private lateinit var mAdapter: DiscountAdapter


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.rechargeBeanData?.observe(this, Observer { result ->
            mAdapter.setData(result)
        })

        viewModel?.preOrder?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // With no item selected, as before the options load or when there are none, the
                // tap orders nothing.
                val id = mAdapter.dataList.find { it.isSelected }?.id ?: return
                // Read when the order is placed; false means WeChat.
                val payMethod = if (viewModel!!.isAlipay.get()) "alipay" else "wechat"

                viewModel?.createRechargeOrder(payMethod, id)
            }
        })

        // Observed with the activity as owner, so the observer lives until the activity is
        // destroyed rather than this fragment. isAlipay is read again when the data arrives, not
        // taken from the order request.
        viewModel?.payData?.observe(requireActivity(), Observer {
            if (viewModel!!.isAlipay.get()) {
                PayHelper.alipay(requireActivity(), it.sign)
            } else {
                PayHelper.wxpay(requireActivity(), it.sign)
            }
        })
    }

    companion object {

        fun newInstance(): Fragment {
            return RechargeFragment()
        }
    }
}
