/*
 * Shows a bottom sheet of three four-column grids of fuel grades: gasoline, diesel and natural
 * gas. The grades come from the cached config, and any grade whose name equals the passed-in
 * gasType starts checked. The constructor stores gasType and callback, then init runs initView.
 * initView builds one RefuelGunAdapter per grid. Tapping a cell in any grid sends that cell's name
 * to Callback.onItemClick and then dismisses the sheet. Closing the sheet with the close icon
 * dismisses it without calling the callback.
 */
package com.pelreren.funcar.widgets.bottomview

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.core.ext.onClick
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.local.sp.CommonSharedPreferences
import com.pelreren.funcar.model.vo.bean.CheckBean
import com.pelreren.funcar.module.refuel.gas.RefuelGunAdapter
import com.pelreren.funcar.widgets.GridSpaceItemDecoration

class RefuelFilterBottomView(
    activity: Activity,
    gasType: String,
    callback: Callback
) :
    BaseBottomView(activity, R.style.BottomViewTheme_Default, R.layout.view_refuel_filter_bottom) {

    private val gasType: String
    private val callback: Callback
    private fun initView() {
        // If the base view has no inflated rootView, nothing is wired and the grids stay empty.
        val rootView = rootView ?: return

        val ivClose = rootView.findViewById<ImageView>(R.id.iv_close)
        ivClose.onClick { this.dismissBottomView() }

        val gasolineAdapter = RefuelGunAdapter(rootView.context)
        gasolineAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<CheckBean> {
            override fun onItemClick(item: CheckBean, position: Int) {
                callback.onItemClick(item.name)
                this@RefuelFilterBottomView.dismissBottomView()
            }
        })

        val gasolineList = rootView.findViewById<RecyclerView>(R.id.gasolineList)
        // Each of the three grids is set up the same way: four columns and
        // GridSpaceItemDecoration(12, 15).
        gasolineList.layoutManager = GridLayoutManager(rootView.context, 4)
        gasolineList.addItemDecoration(
            GridSpaceItemDecoration(
                12,
                15
            )
        )
        gasolineList.adapter = gasolineAdapter

        val dieselAdapter = RefuelGunAdapter(rootView.context)

        dieselAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<CheckBean> {
            override fun onItemClick(item: CheckBean, position: Int) {
                callback.onItemClick(item.name)
                this@RefuelFilterBottomView.dismissBottomView()
            }
        })

        val dieselList = rootView.findViewById<RecyclerView>(R.id.dieselList)
        dieselList.layoutManager = GridLayoutManager(rootView.context, 4)
        dieselList.addItemDecoration(
            GridSpaceItemDecoration(
                12,
                15
            )
        )
        dieselList.adapter = dieselAdapter

        val gasAdapter = RefuelGunAdapter(rootView.context)

        gasAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<CheckBean> {
            override fun onItemClick(item: CheckBean, position: Int) {
                callback.onItemClick(item.name)
                this@RefuelFilterBottomView.dismissBottomView()
            }
        })

        val gasList = rootView.findViewById<RecyclerView>(R.id.gasList)
        gasList.layoutManager = GridLayoutManager(rootView.context, 4)
        gasList.addItemDecoration(
            GridSpaceItemDecoration(
                12,
                15
            )
        )
        gasList.adapter = gasAdapter

        // 数据
        val gas = CommonSharedPreferences.getInstance().configData!!.setting.gas
        val gasolineChecks = gas.gasoline.map { CheckBean(it) }
        // Each list checks only its first entry whose name equals gasType. The same gasType is
        // tested against all three lists, so a name that appears in several lists is checked in
        // each. For example, with gasType "92#" and gasoline ["90#", "92#"], only the second cell
        // starts checked. A gasType that matches nothing leaves every cell unchecked.
        gasolineChecks.firstOrNull { it.name == gasType }?.let {
            it.check = true
        }
        val dieselOilChecks = gas.dieselOil.map { CheckBean(it) }
        dieselOilChecks.firstOrNull { it.name == gasType }?.let {
            it.check = true
        }
        val gasChecks = gas.naturalGas.map { CheckBean(it) }
        gasChecks.firstOrNull { it.name == gasType }?.let {
            it.check = true
        }

        // The cast to MutableList works because map builds its result in an ArrayList. The
        // adapters get the same CheckBean objects whose check flags were set above.
        gasolineAdapter.setData(gasolineChecks as MutableList<CheckBean>)
        dieselAdapter.setData(dieselOilChecks as MutableList<CheckBean>)
        gasAdapter.setData(gasChecks as MutableList<CheckBean>)
    }

    /**
     * Gets the name of the tapped grade. The sheet dismisses itself right after this call returns.
     */
    interface Callback {
        fun onItemClick(gasType: String)
    }

    /**
     * This block comes after all the property declarations, so gasType and callback are assigned
     * before initView reads them for the pre-check and the click listeners.
     */
    init {
        this.gasType = gasType
        this.callback = callback
        initView()
    }
}
