/*
 * Shows the cached account balance above a three-page tab strip of BalanceFragment lists. initData
 * first copies the balance into the view model, then builds one fragment per title in title order
 * and gives both lists to a FragmentPagerAdapter that is bound to the tabs. initViewObservable
 * listens to the view model's userBean. On each change it reads credit from AccountManager, not
 * from the field that changed.
 */
package com.pelreren.funcar.module.me.balance

import android.os.Bundle
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.BalanceViewBinding
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.util.BigDecimalUtils
import kotlinx.android.synthetic.main.activity_balance.*

class BalanceActivity : BaseMVVMActivity<BalanceViewBinding, BalanceViewModel>() {
    // Lazy so getString runs only once the activity has a context; this order fixes each page's
    // title and must match the fragment order built in initData.
    private val titles: ArrayList<String> by lazy {
        arrayListOf<String>(
            getString(R.string.common_all),
            getString(R.string.common_add),
            getString(R.string.common_dowm)
        )
    }

    // Filled in initData; the pager adapter reads it, so it must be assigned before the adapter is
    // attached or access throws.
    lateinit var fragments: ArrayList<Fragment>

    private var pagerAdapter: FragmentPagerAdapter? = null

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_balance
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()

        // With no cached account the balance field is left unset.
        AccountManager.getInstance().account?.let {
            viewModel?.balance?.set(BigDecimalUtils.doubleTrans(it.balance))

        }


        fragments = ArrayList()

        // Page index maps to the value given to BalanceFragment.newInstance: 0 to 0, 1 to 1, 2 to
        // -1.
        titles.forEachIndexed { index, s ->
            when (index) {
                0 -> fragments.add(BalanceFragment.newInstance(0))
                1 -> fragments.add(BalanceFragment.newInstance(1))
                2 -> fragments.add(BalanceFragment.newInstance(-1))
            }

            tabLayout.addTab(tabLayout.newTab())
        }

        /**
         * 使用 setupWithViewPager 方式 实现Tablayout 和 ViewPager进行绑定
         */
        tabLayout.setupWithViewPager(viewPager, false)

        pagerAdapter =
                object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getItem(position: Int): Fragment {

                        return fragments[position]
                    }

                    override fun getCount(): Int {
                        return fragments.size
                    }

                    override fun getPageTitle(position: Int): CharSequence {
                        return titles[position]
                    }
                }

        viewPager.adapter = pagerAdapter

        // With three pages a limit of 3 keeps every created fragment attached, while the
        // resume-only-current behavior leaves just the visible one resumed.
        viewPager.offscreenPageLimit = 3

        /**
         * 使用 viewPager  方式 实现Tablayout 和 ViewPager进行绑定
         * 此时需先为 ViewPager 设置adapter，否则 viewPager 无法跟 tablayout 相绑定
         */
        tabLayout.setupWithViewPager(viewPager)

    }


    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.userBean?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                AccountManager.getInstance().account?.let {

                    discountTv.text = BigDecimalUtils.doubleTrans(it.credit)
                }
            }
        })

    }

}
