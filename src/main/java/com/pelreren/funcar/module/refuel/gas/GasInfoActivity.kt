/*
 * Shows one gas station's details: its name, address, distance, member and official prices, and
 * three tabs of fuel grades for gasoline, diesel and natural gas. initParam reads the station bean
 * and a fuel type name from the intent. initData picks the starting tab by matching that name
 * against the configured category lists, draws the intent data, and asks the view model for full
 * details. When the details arrive, initFragment builds one RefuelTypeFragment per category and
 * links the pager and the tabs. Tab switches and grade choices pass through selectOilBean back
 * into the price labels, and a change to openMapSymbol locates the device to show a route to the
 * station.
 */
package com.pelreren.funcar.module.refuel.gas

import android.Manifest
import android.graphics.Paint
import android.os.Bundle
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.pelreren.core.ext.setVisible
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.component.amap.LocationPresenter
import com.pelreren.funcar.databinding.GasInfoBinding
import com.pelreren.funcar.model.local.sp.CommonSharedPreferences
import com.pelreren.funcar.model.vo.bean.GasBean
import com.pelreren.funcar.model.vo.bean.LocationBean
import com.pelreren.funcar.model.vo.bean.OilBean
import com.pelreren.funcar.model.vo.bean.RefuelParams
import com.pelreren.funcar.model.vo.data.GasStationData
import com.pelreren.funcar.util.BigDecimalUtils
import com.pelreren.funcar.util.GlideUtils
import com.pelreren.funcar.widgets.bottomview.BaseBottomView
import com.pelreren.funcar.widgets.bottomview.SwichMapBottomView
import com.pelreren.funcar.widgets.dialog.LoadingDialog
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_gas_info.*

class GasInfoActivity : BaseMVVMActivity<GasInfoBinding, GasInfoViewModel>() {

    // Station bean taken from the intent. Later code reads it with !!, which relies on initParam
    // finishing the activity when it is null and on initData's isFinishing guard.
    internal var gasData: GasBean? = null

    // Starting tab index: 0 is gasoline, 1 is diesel and 2 is natural gas. It stays 0 when gasType
    // matches no configured list.
    private var position: Int = 0
    // Set in initParam and never null afterwards; an absent extra becomes an empty string.
    private lateinit var gasType: String
    private val fragments = ArrayList<Fragment>()

    // These three names remember the chosen grade in each category, so returning to a tab selects
    // the same grade again. An empty name makes the tab fall back to its first grade.
    internal var gasolineName = ""
    internal var dieselOilName = ""
    internal var naturalName = ""

    // Created in initData; observers that fire before that would throw because it is not yet
    // initialised.
    private lateinit var loadingDialog: LoadingDialog

    // Created only after the location permission is granted, and created again each time
    // openMapSymbol changes.
    internal lateinit var locationPresenter: LocationPresenter

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.font_yellow)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initContentViewId(savedInstanceState: Bundle?): Int = R.layout.activity_gas_info

    override fun initVariableId(): Int = BR.viewModel
    // finish() only schedules the close, so the later setup callbacks still run and must check
    // isFinishing themselves.
    override fun initParam() {
        gasData = intent.getSerializableExtra("data") as? GasBean
        gasType = intent.getStringExtra("type") ?: ""
        if (gasData == null) {
            finish()
        }
    }

    override fun initData() {
        // Stops setup when initParam rejected a missing bean, because every step below
        // dereferences gasData.
        if (isFinishing) return
        GlideUtils.loadRoundImg(this, findViewById(R.id.gasImg), gasData?.gasLogoBig)

        // The !! throws if no config data has been cached.
        val businessConfig = CommonSharedPreferences.getInstance().getConfigData()!!.setting

        // The three checks run in order and do not exclude each other, so the last match wins. For
        // example, a name listed in both gasoline and naturalGas ends with position 2.
        if (businessConfig.gas.gasoline.any {
            (it == gasType)
        }) {
            position = 0
            gasolineName = gasType
        }

        if (businessConfig.gas.dieselOil.any {
            (it == gasType)
        }) {
            position = 1
            dieselOilName = gasType
        }

        if (businessConfig.gas.naturalGas.any {
            (it == gasType)
        }) {
            position = 2
            naturalName = gasType
        }

        loadingDialog = LoadingDialog(this)
        binding.toolbar.toolbar.setBackgroundResource(R.color.font_yellow)
        binding.tvGasPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        // Fills the header right away from the intent bean, before the detail request returns.
        showData(gasData!!)
        // Posting true makes the showLoading observer open the dialog; it is closed when the
        // details arrive.
        viewModel?.showLoading?.value = true
        viewModel?.gasDetails(gasData!!.gasId)
    }

    override fun initViewObservable() {
        viewModel?.let { mViewModel ->
            mViewModel.gasStationData.observe(this@GasInfoActivity, object : Observer<GasStationData> {
                override fun onChanged(data: GasStationData) {
                   // The loading dialog is dismissed here directly as well, whatever the current
                   // showLoading value is.
                   loadingDialog.cancel()
                    // Overwrites the response's distance with the one from the intent bean, and
                    // throws if that bean is null.
                    data.meters = gasData?.meters ?: throw NullPointerException()
                    initFragment(data)
                }
            })
            mViewModel.selectOilBean.observe(this@GasInfoActivity, object : Observer<OilBean> {
                override fun onChanged(bean: OilBean) {
                    // oilType counts categories from 1, while tab positions and RefuelParams
                    // indexes count from 0.
                    when (bean.oilType) {
                        1 -> gasolineName = bean.oilName!!
                        2 -> dieselOilName = bean.oilName!!
                        3 -> naturalName = bean.oilName!!
                    }
                    // The price row always shows the grade chosen last, replacing the
                    // station-level prices set by showData.
                    showPrice(bean.priceYfq, bean.priceOfficial)
                }
            })
            mViewModel.showLoading.observe(this@GasInfoActivity, object : Observer<Boolean> {
                override fun onChanged(show: Boolean) {
                    if (show) {
                        loadingDialog.showDialog()
                    } else {
                        loadingDialog.cancel()
                    }
                }
            })

            mViewModel.openMapSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                // Each property change asks for fine location again; a denial silently does
                // nothing.
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    RxPermissions(this@GasInfoActivity)
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(object : Consumer<Boolean> {
                            override fun accept(granted: Boolean) {
                                if (!granted) {
                                    return
                                }
                                locationPresenter = LocationPresenter(this@GasInfoActivity)
                                locationPresenter.setMapLocationListener(object :
                                    AMapLocationListener {
                                    override fun onLocationChanged(location: AMapLocation) {
                                        // The route starts at the device's fix and ends at the
                                        // station's stored coordinates and address.
                                        showMapView(
                                            LocationBean(
                                                location.latitude,
                                                location.longitude,
                                                location.address
                                            ),
                                            LocationBean(
                                                gasData!!.gasAddressLatitude,
                                                gasData!!.gasAddressLongitude,
                                                gasData!!.gasAddress
                                            )
                                        )
                                    }
                                })
                                locationPresenter.startLocation(true)
                            }
                        })
                }
            })
        }
    }

    // The first RefuelParams argument is the category index, matching the tab position that shows
    // that fragment.
    private fun initFragment(gas: GasStationData) {
        //汽油
        fragments.add(
            RefuelTypeFragment.newInstance(
                RefuelParams(
                    0,
                    gas.gasoline,
                    gasolineName,
                    gas.meters.toString(),
                    gas.gasId,
                    gas.gasName,
                    gas.gasAddress
                )
            )
        )
        //柴油
        fragments.add(
            RefuelTypeFragment.newInstance(
                RefuelParams(
                    1,
                    gas.dieselOil,
                    dieselOilName,
                    gas.meters.toString(),
                    gas.gasId,
                    gas.gasName,
                    gas.gasAddress
                )
            )
        )
        //天然气
        fragments.add(
            RefuelTypeFragment.newInstance(
                RefuelParams(
                    2,
                    gas.naturalGas,
                    naturalName,
                    gas.meters.toString(),
                    gas.gasId,
                    gas.gasName,
                    gas.gasAddress
                )
            )
        )

        // Only the visible page is resumed.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        // With three pages, a limit of 3 keeps every page alive. The adapter behaviour still
        // resumes only the visible one.
        viewPager.offscreenPageLimit = 3
        // This listener and the tab listener below keep the pager and the tabs in step in both
        // directions.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object :
            TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            // Hides the price row and discount when the chosen category has no grades. Otherwise
            // it reselects the remembered grade, or the first one. For example, switching to
            // diesel with dieselOilName empty selects the first diesel grade.
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                    when (tab.position) {
                        0 -> {
                            val oilList = gas.gasoline
                            ll_price.setVisible(oilList.isNotEmpty())
                            hahah.setVisible(oilList.isNotEmpty())
                            tv_discount.setVisible(oilList.isNotEmpty())
                            if (oilList.isNotEmpty()) {
                                viewModel?.selectOilBean?.value =
                                    oilList.firstOrNull { it ->  it.oilName == gasolineName } ?: oilList.first()
                            }
                        }
                        1 -> {
                            val oilList = gas.dieselOil
                            ll_price.setVisible(oilList.isNotEmpty())
                            tv_discount.setVisible(oilList.isNotEmpty())
                            hahah.setVisible(oilList.isNotEmpty())
                            if (oilList.isNotEmpty()) {
                                viewModel?.selectOilBean?.value = oilList.firstOrNull { it -> it.oilName == dieselOilName } ?: oilList.first()
                            }
                        }
                        2 -> {
                            val oilList = gas.naturalGas
                            ll_price.setVisible(oilList.isNotEmpty())
                            hahah.setVisible(oilList.isNotEmpty())
                            tv_discount.setVisible(oilList.isNotEmpty())
                            if (oilList.isNotEmpty()) {
                                viewModel?.selectOilBean?.value = oilList.firstOrNull { it -> it.oilName == naturalName } ?: oilList.first()
                            }
                        }
                    }
            }
        })
        // Jumps without animation. When the pager is already on page 0 the page does not change,
        // so the tab listener above does not fire.
        viewPager.setCurrentItem(position, false)

        // That case is handled here by selecting the initial gasoline grade directly. If gasType
        // matched no category, it matches no grade name either, and the first grade is used.
        if (position == 0) {
            val oilList = gas.gasoline
            if  (oilList.isNotEmpty()) {
                viewModel?.selectOilBean?.value = oilList.firstOrNull { it -> it.oilName == gasType } ?: oilList.first()
            }
        }
    }


    private fun showData(gasBean: GasBean) {
        tv_name.text = gasBean.gasName
        tv_address.text = gasBean.gasAddress

        // Distances over 1000 m are shown in km. For example, 1534 m passes 1.534 to the formatter
        // with 2 decimal places and gets the km suffix, while 850 m stays in metres.
        if (gasBean.meters > 1000) {
            tv_location.text =
                "${BigDecimalUtils.formatRoundDown(gasBean.meters / 1000.toDouble(), 2)}km"
        } else {
            tv_location.text = "${BigDecimalUtils.formatRoundDown(gasBean.meters, 2)}m"
        }
        // Shows the station-level prices until a grade is selected.
        showPrice(gasBean.priceYfq, gasBean.priceOfficial)
    }

    private fun showPrice(priceYfq: Double, priceOfficial: Double) {
        // The member price is shown as a bare number, and the official price goes through the
        // currency format string.
        tv_funcar_price.text = BigDecimalUtils.formatRoundDown(priceYfq, 2)
        tv_gas_price.text = String.format(
            getString(R.string.common_rmb),
            BigDecimalUtils.formatRoundDown(priceOfficial, 2)
        )
        // The discount is the official price minus the member price. For example, 7.50 and 7.12
        // give 0.38, which is shown with the discount format string.
        val discount = BigDecimalUtils.subtract(priceOfficial, priceYfq)
        tv_discount.text =
            String.format(getString(R.string.refuel_discount), BigDecimalUtils.formatRoundDown(discount, 2))
    }

    /**
     * 显示地图
     */
    fun showMapView(startLocationBean: LocationBean, endLocationBean: LocationBean) {
        // Opens the map choice sheet from the device location to the station.
        BaseBottomView.showBottomView(
            SwichMapBottomView(
                this,
                startLocationBean,
                endLocationBean
            ), true
        )
    }

}
