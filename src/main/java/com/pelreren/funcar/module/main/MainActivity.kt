/*
 * Home screen with four tabs: refuel, recharge, fun world and me. Each tab has one fragment that
 * stays added in flContent, and switching tabs only hides and shows fragments. The tab index, the
 * titles list and mStack all use the same order 0..3, and changeFragment relies on that match.
 * initData adds the fragments, builds the tabs, attaches the selection listener, shows the current
 * page and then asks the view model for the newest version. The view model reaches back through
 * two observables: one opens the upgrade dialog, the other asks for a given tab.
 */
package com.pelreren.funcar.module.main

import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.Observable
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.MainBinding
import com.pelreren.funcar.module.me.MeFragment
import com.pelreren.funcar.module.recharge.RechargeFragment
import com.pelreren.funcar.module.refuel.RefuelFragment
import com.pelreren.funcar.module.world.FunWorldFragment
import com.pelreren.funcar.widgets.DefaultOnTabSelectedListener
import com.pelreren.funcar.widgets.dialog.UpgradeDialog

import kotlinx.android.synthetic.main.activity_main.*

import java.util.Stack

/**
 * 主页
 */
class MainActivity : BaseMVVMActivity<MainBinding, MainViewModel>() {

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Index of the shown tab, 0..3; it changes only when the user or an event selects a tab.
     */
    private var curPosition = 0
    /**
     * The four fragments in tab order, filled once by initFragment; changeFragment indexes it by
     * tab position, so a position outside 0..3 throws.
     */
    private val mStack = Stack<Fragment>()
    private val refuelFragment by lazy { RefuelFragment.newInstance() }
    private val rechargeFragment by lazy { RechargeFragment.newInstance() }
    private val funWorldFragment by lazy { FunWorldFragment.newInstance() }
    private val meFragment by lazy { MeFragment.newInstance() }

    /**
     * Lazy, so the resources are read only when setTab first needs them, after the activity is set
     * up.
     */
    private val titles: ArrayList<String> by lazy {
        arrayListOf(
                getString(R.string.label_refuel),
                getString(R.string.label_recharge),
                getString(R.string.label_funworld),
                getString(R.string.label_me)
        )
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init()
    }

    override fun initData() {
        initFragment()
        setTab()
        initTabLayout()
        changeFragment(curPosition)
        viewModel?.versionNew()
    }

    /**
     * 设置Tab
     */
    private fun setTab() {
        // Four passes, one per tab; the count must match titles and mStack, and the icon is picked
        // by the same index.
        for (i in 0..3) {
            val tab = tabLayout.newTab()
            tab.setCustomView(R.layout.main_tab)
            tab.customView?.let {
                it.findViewById<TextView>(R.id.tv_label).text = titles[i]
                val view = it.findViewById<ImageView>(R.id.iv_icon)
                when (i) {
                    0 -> view.setImageResource(R.drawable.main_tab_refuel_icon)
                    1 -> view.setImageResource(R.drawable.main_tab_recharge_icon)
                    2 -> view.setImageResource(R.drawable.main_tab_funworld_icon)
                    3 -> view.setImageResource(R.drawable.main_tab_me_icon)
                }
            }

            tabLayout.addTab(tab)
        }
    }

    /**
     * TabLayout选中的Listener
     */
    private fun initTabLayout() {
        tabLayout.addOnTabSelectedListener(object : DefaultOnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    curPosition = tab.position
                    changeFragment(curPosition)
                }
            }
        })
    }

    /**
     * 初始化Fragment
     */
    private fun initFragment() {
        var transaction = supportFragmentManager.beginTransaction()
        // Pages that a recreated activity gets back from its saved state give way to the new four,
        // at once, before they make their views.
        supportFragmentManager.fragments.filter { it.id == R.id.flContent }.forEach { transaction.remove(it) }
        transaction.add(R.id.flContent, refuelFragment)
        transaction.add(R.id.flContent, rechargeFragment)
        transaction.add(R.id.flContent, funWorldFragment)
        transaction.add(R.id.flContent, meFragment)

        // commitNow applies the adds synchronously, so the fragments are attached before
        // changeFragment hides and shows them in the same initData.
        transaction.commitNow()

        // This order fixes which fragment belongs to which tab position.
        mStack.add(refuelFragment)
        mStack.add(rechargeFragment)
        mStack.add(funWorldFragment)
        mStack.add(meFragment)
    }

    /**
     * 改变Fragment
     * @param position
     */
    fun changeFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Hides all four, the target too, then shows the target in the same transaction, so only
        // the final state is applied. For example, position 2 hides 0 to 3 and then shows
        // funWorldFragment.
        for (fragment in mStack) {
            transaction.hide(fragment)
        }
        transaction.show(mStack[position])
        // Commits even after the state has been saved, for example when a switch event arrives in
        // the background, without throwing; that change may be lost if the activity is later
        // restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back sends the task to the background instead of finishing this screen. With false,
        // moveTaskToBack acts only when this activity is the task's root, and the key is consumed
        // either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 更新弹窗
     */
    private fun updateDialog() {
        // The view model stores version before it toggles updateDialog, so it is set when this
        // runs.
        UpgradeDialog(this).showDialog(viewModel?.version!!)
    }

    override fun initViewObservable() {
        viewModel?.let {
            // The callback ignores the value; every toggle counts as one request for the dialog.
            it.updateDialog.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    updateDialog()
                }
            })
            it.currentFragment.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // -1 means no request is pending. After a switch the field is reset to -1,
                    // which fires this callback again, and this check makes that second pass do
                    // nothing. The reset also lets the same index be requested twice in a row.
                    // Selecting the tab calls onTabSelected, which updates curPosition.
                    if (it.currentFragment.get() != -1) {
                        changeFragment(it.currentFragment.get()!!)
                        tabLayout.getTabAt(it.currentFragment.get()!!)?.select()
                    }
                    it.currentFragment.set(-1)
                }
            })
        }
    }
}
