/*
 * Shows a paged list of gas stations with a banner, two tabs and a gas-type filter, loading
 * through the view model once location permission and a location fix are obtained. Each load sends
 * pageIndex, pageSize, type, gasType and the last coordinates to gasList. The loadGasData observer
 * replaces the list on page 0 and appends on later pages, while loadFailed steps the page back.
 * Tab changes, a new gas type and pull-to-refresh all reset pageIndex to 0 before reloading.
 */
package com.pelreren.funcar.module.refuel

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.pelreren.core.ui.fragment.BaseFragment
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.component.amap.LocationPresenter
import com.pelreren.funcar.databinding.RefuelBinding
import com.pelreren.funcar.model.vo.bean.BannerBean
import com.pelreren.funcar.model.vo.bean.CommonWebBean
import com.pelreren.funcar.model.vo.bean.GasBean
import com.pelreren.funcar.model.vo.bean.LocationBean
import com.pelreren.funcar.module.common.agreement.CommonRichTextActivity
import com.pelreren.funcar.module.common.web.CommonWebActivity
import com.pelreren.funcar.module.refuel.gas.GasInfoActivity
import com.pelreren.funcar.widgets.AppBarStateChangeListener
import com.pelreren.funcar.widgets.DefaultOnTabSelectedListener
import com.pelreren.funcar.widgets.ImageNetAdapter
import com.pelreren.funcar.widgets.OnLoadMoreListener
import com.pelreren.funcar.widgets.bottomview.RefuelFilterBottomView
import com.pelreren.funcar.widgets.bottomview.SwichMapBottomView
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

class RefuelFragment : BaseFragment<RefuelBinding, RefuelViewModel>() {

    companion object {
        fun newInstance(): Fragment {
            return RefuelFragment()
        }
    }
    /**
     * Created in initRecycleView; the loadGasData observer calls setData or addData on it, so it
     * must be set before any gas data arrives.
     */
    lateinit var mAdapter: GasListAdapter
    /**
     * Zero-based page counter: at 0 the next result replaces the list and sets noData, at any
     * higher value the result is appended.
     */
    var pageIndex = 0
    /**
     * Coordinates of the latest location fix, from requestPermission or the map callback; they
     * stay 0.0 until a fix arrives, so a load started earlier, such as by a tab change, sends 0.0
     * and 0.0.
     */
    var startLat :Double = 0.0
    var startLng :Double = 0.0
    /**
     * setTab builds one tab per entry in this order, and the tab listener maps positions 0 and 1
     * to type 1 and 2.
     */
    private val titles  :  ArrayList<String> by lazy {
        arrayListOf(getString(R.string.refuel_distance_sorting),getString(R.string.refuel_price_sorting))
    }
    private val pageSize = 10
    /**
     * Sort key sent to gasList; it starts at 1, matching the first tab, which is selected while
     * the tabs are added.
     */
    private var type = 1
    /**
     * Sent with each load, shown in tv_gas_type and passed to GasInfoActivity under "type"; the
     * filter sheet replaces it.
     */
    var gasType = "92#"
    /**
     * Reassigned each time permission is granted, in requestPermission or the map callback, so the
     * newest presenter replaces the previous one in this field.
     */
    lateinit var locationPresenter : LocationPresenter
    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_refuel
    }

    /**
     * The tabs and the list are set up before the permission request, whose location listener
     * makes the first loadData call once a fix arrives.
     */
    override fun initData(){
        initTabLayout()
        initRecycleView()
        requestPermission()
        viewModel?.getBanner()
        requireView().findViewById<TextView>(R.id.tv_gas_type).text = gasType
        requireView().findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(object :AppBarStateChangeListener(){
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                // Pull-to-refresh works only while the app bar is fully expanded; the collapsed
                // state and every in-between state disable it.
                if(state == State.EXPANDED){
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = true
                }else if(state == State.COLLAPSED){
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = false
                }else{
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = false
                }
            }
            override fun onAppBarLayoutVerticalOffsetChanged(verticalOffset: Int) {
            }
        })

        requireView().findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(object:OnLoadMoreListener(){
            override fun onLoadMore() {
                // The page number is raised before the request, and the result is appended to the
                // list; a failure steps it back.
                pageIndex++
                loadData()
            }
        })

        // A refresh starts again from page 0 and repeats the permission and location steps, so the
        // reload uses a new fix.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            pageIndex = 0
            requestPermission()
            })

    }

    override fun initViewObservable() {
        viewModel?.let { vm ->
            vm.loadGasData.observe(this, Observer<ArrayList<GasBean>>{
                // On the first page, an empty result sets noData, and the list is replaced,
                // dropping rows from earlier pages, tabs or gas types.
                if (pageIndex == 0) {
                    vm.noData.set(it.size == 0)
                    mAdapter.setData(it)
                }else {
                    mAdapter.addData(it)
                }
            })
            vm.loadFailed.observe(this, Observer<Boolean> {
                // The next load-more asks for the failed page again.
                if (pageIndex > 0) pageIndex--
            })
            vm.bannerData.observe(this, Observer<ArrayList<BannerBean>>{
                // Each banner emission sets a new adapter, indicator and click listener on the
                // same Banner view.
                requireView().findViewById<Banner<BannerBean, ImageNetAdapter>>(R.id.banner).setAdapter(ImageNetAdapter(it))
                requireView().findViewById<Banner<*, *>>(R.id.banner).indicator = RectangleIndicator(activity)
                requireView().findViewById<Banner<*, *>>(R.id.banner).setIndicatorWidth(10,20)
                requireView().findViewById<Banner<BannerBean, ImageNetAdapter>>(R.id.banner).setOnBannerListener(object :
                    OnBannerListener<BannerBean> {
                    override fun OnBannerClick(data: BannerBean?, position: Int) {
                        if(data is BannerBean){
                            // "document" opens the rich-text screen with the link under
                            // RICH_TEXT_KEY; "poster" and "ext" open the web screen with a
                            // CommonWebBean of title and link; any other linkType does nothing.
                            when(data.linkType){
                                "document" ->{
                                    val bundle = Bundle()
                                    bundle.putString("RICH_TEXT_KEY", data.link)
                                    vm.startActivity(CommonRichTextActivity::class.java, bundle)
                                }
                                "poster","ext" ->{
                                    val bean = CommonWebBean(data.title,data.link)
                                    val bundle = Bundle()
                                    bundle.putSerializable("COMMONBEAN", bean)
                                    vm.startActivity(CommonWebActivity::class.java, bundle)
                                }
                            }
                        }

                    }
                })
            })

            // Any property change on filterDialogObservable opens the gas-type sheet; propertyId
            // is not checked.
            vm.filterDialogObservable.addOnPropertyChangedCallback(
                object :
                    Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        showFilterBottomView()
                    }

                })
        }
    }

    override fun onStart() {
        super.onStart()
        // The banner runs only between onStart and onStop.
        requireView().findViewById<Banner<*, *>>(R.id.banner).start()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<Banner<*, *>>(R.id.banner).stop()
    }

    private  fun setTab() {
        for(item in titles) {
            val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setCustomView(R.layout.refuel_tab)
            val view = tab.customView?.findViewById<TextView>(R.id.tv_label)
            view?.text = item
            requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(tab)
        }
    }

    private fun initTabLayout(){
        // Tabs are added before the listener is attached, so the automatic selection of the first
        // added tab does not start a load.
        setTab()
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :DefaultOnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when(it.position){
                        0-> type = 1
                        1->type = 2
                    }
                    // A new sort order starts again from page 0, so the observer replaces the list
                    // instead of appending.
                    pageIndex = 0
                    loadData()
                }
            }
        })
    }

    private fun initRecycleView(){
        mAdapter = GasListAdapter(requireContext(),object :GasListAdapter.OilStatoinCallBack{
            override fun map(locationBean: LocationBean) {
                // Asks again for location and waits for a fix, then opens the map sheet with the
                // current position as start and the chosen station as end; the fix also updates
                // startLat and startLng for later loads.
                RxPermissions(this@RefuelFragment).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe{
                    if(it){
                        locationPresenter = LocationPresenter(requireContext())
                        locationPresenter.setMapLocationListener(object: AMapLocationListener {
                            override fun onLocationChanged(mapLocation: AMapLocation) {
                                startLat = mapLocation.latitude
                                startLng = mapLocation.longitude
                                showMapView(LocationBean(startLat, startLng, mapLocation.address),locationBean)
                            }
                        })
                        locationPresenter.startLocation(true)
                    }
                }
            }

            override fun detail(gasBean: GasBean) {
                val bundle = Bundle()
                bundle.putSerializable("data",gasBean)
                bundle.putString("type",gasType)
                startActivity(GasInfoActivity::class.java,bundle)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
    }

    fun loadData(){
        // Arguments go as page, size, sort type and gas type, then longitude before latitude.
        viewModel?.gasList(pageIndex,pageSize,type,gasType,startLng,startLat)
    }

    private fun showFilterBottomView() {
        RefuelFilterBottomView(requireActivity(),gasType,object :RefuelFilterBottomView.Callback{
            override fun onItemClick(item: String) {
                // Choosing the current type again is ignored; a new type updates the label, resets
                // to page 0 and reloads.
                if(item != gasType){
                    gasType = item
                    requireView().findViewById<TextView>(R.id.tv_gas_type).text = item
                    pageIndex = 0
                    loadData()
                }
            }
        }).showBottomView(true)
    }

    private fun requestPermission(){
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe{
            // The spinner is cleared once permission is answered, before any location fix or data
            // arrives. If permission is denied, nothing loads.
            if(requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing)  requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            if(it){
                locationPresenter = LocationPresenter(requireContext())
                // Every location callback from this presenter stores the coordinates and loads at
                // the current pageIndex.
                locationPresenter.setMapLocationListener(object: AMapLocationListener {
                    override fun onLocationChanged(mapLocation: AMapLocation) {
                        startLat = mapLocation.latitude
                        startLng = mapLocation.longitude
                        loadData()
                    }
                })
                locationPresenter.startLocation(true)
            }
        }
    }


    fun showMapView(startLocationBean:LocationBean,endLocationBean:LocationBean) {
        SwichMapBottomView(requireActivity(),startLocationBean,endLocationBean).showBottomView(true)
    }

}
