/*
 * Shows the signed-in account's credit above a three-tab pager of credit records, with one
 * DiscountFragment per tab. initData asks the view model for fresh user info and prints the credit
 * AccountManager already holds. It then builds the fragments and wires the pager and tab layout.
 * When the view model's userBean changes, the callback re-reads the credit from AccountManager
 * rather than from the changed value, so the text follows whatever account AccountManager holds at
 * that moment.
 */
package com.pelreren.funcar.module.me.discount

import android.os.Bundle
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.DiscountBinding
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.constans.Constant
import com.pelreren.funcar.util.BigDecimalUtils
import kotlinx.android.synthetic.main.activity_discount.*

class DiscountActivity : BaseMVVMActivity<DiscountBinding, DiscountViewModel>() {
    // Tab titles in pager order. initData builds one fragment per title index, so each title's
    // position must match the trade type chosen for that index.
    private val titles:ArrayList<String> by lazy {
        arrayListOf(getString(R.string.common_all),getString(R.string.common_add),getString(R.string.common_dowm))
    }
    lateinit var fragments: ArrayList<Fragment>
    private var pagerAdapter: FragmentPagerAdapter? = null
    override fun initData() {
        super.initData()
        viewModel?.getUserInfo()
        val account = AccountManager.getInstance().account
        if (account != null) {
            // Shows the cached credit at once, and the fresh value from getUserInfo arrives later
            // through the userBean callback. Nothing is shown if no account is stored.
            discountTv.text = BigDecimalUtils.doubleTrans(account.credit)
        }
        fragments = ArrayList()
        // trade type per tab: all, income, expense
        for ((index,_) in titles.withIndex()) {
            when (index) {
                0 -> fragments.add(DiscountFragment.newInstance(Constant.DISCOUNT_ALL))
                1 -> fragments.add(DiscountFragment.newInstance(Constant.DISCOUNT_ADD))
                2 -> fragments.add(DiscountFragment.newInstance(Constant.DISCOUNT_DOWN))
            }
            tabLayout.addTab(tabLayout.newTab())
        }
        tabLayout.setupWithViewPager(viewPager, false)
        // Every fragment is created up front and kept in fragments. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int):Fragment{
                return fragments[position]
            }
            override fun getCount():Int{
                return fragments.size
            }
            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }
        viewPager.adapter = pagerAdapter
        // A limit of 3 exceeds the farthest distance between the three pages, so no page is
        // destroyed when switching tabs.
        viewPager.offscreenPageLimit = 3
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.userBean?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val account = AccountManager.getInstance().account
                if (account != null) {
                    discountTv.text = BigDecimalUtils.doubleTrans(account.credit)
                }
            }
        })
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_discount
    }

}
