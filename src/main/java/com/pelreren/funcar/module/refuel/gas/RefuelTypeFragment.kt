/*
 * Shows a gas station's oil grades and fuel guns from the RefuelParams passed in the arguments,
 * lets the user pick one of each, and asks the view model to create a gas order. initParam reads
 * the arguments and works out the first grade and its guns. initData marks that grade checked and
 * builds two four-column grids. Both grids and the order callbacks share selection through the
 * isCheck flags on the OilBean and CheckBean objects. Any change on the view model's
 * tipsObservable starts the order check, and a distance over 1000 adds a confirm dialog and a
 * credit check first.
 */
package com.pelreren.funcar.module.refuel.gas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hwangjr.rxbus.RxBus
import com.pelreren.core.ext.setVisible
import com.pelreren.core.ext.showAtCenter
import com.pelreren.core.ui.fragment.BaseFragment
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.databinding.RefuelTypeBinding
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.CheckBean
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.bean.OilBean
import com.pelreren.funcar.model.vo.bean.RefuelParams
import com.pelreren.funcar.widgets.GridSpaceItemDecoration
import com.pelreren.funcar.widgets.dialog.TipsDialog

class RefuelTypeFragment : BaseFragment<RefuelTypeBinding, RefuelTypeViewModel>() {


    companion object {
        /**
         * The params are stored as Serializable under the key "data", and initParam reads them
         * back under that same key.
         */
        fun newInstance(refuelParams: RefuelParams): Fragment {
            val fragment = RefuelTypeFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", refuelParams)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var refuelParams: RefuelParams
    private lateinit var fuelGunAdapter: RefuelGunAdapter
    private lateinit var refuelTypeAdapter: RefuelTypeAdapter

    private var oilData: ArrayList<OilBean> = arrayListOf()
    private var gunData: ArrayList<CheckBean> = arrayListOf()

    /**
     * Stays -1 until initParam runs. initData sets the title only for 0, 1 and 2, so any other
     * value leaves tvType as the layout has it.
     */
    private var type = -1
    private var gasType = ""
    override fun initParam() {

        // The arguments must come from newInstance, because arguments!! throws when none are set.
        refuelParams = arguments!!.getSerializable("data") as RefuelParams
        type = refuelParams.type
        oilData = refuelParams.gasData
        gasType = refuelParams.gasType
        // With no requested grade, the first grade is used. For example, oils [92#, 95#] give
        // "92#". With no oils, gasType stays empty and no guns are loaded.
        if (gasType.isEmpty()) {
            gasType = oilData.firstOrNull()?.oilName ?: ""
        }
        // Each gun number is turned into a CheckBean by toString. If no grade matches or it has no
        // gunNos, the gun list is empty.
        val bean = oilData.firstOrNull { it.oilName == gasType }
        gunData =
            bean?.gunNos?.map { CheckBean(it.toString()) } as ArrayList<CheckBean>? ?: arrayListOf()
    }

    override fun initViewObservable() {
        viewModel?.let {
            // The callback does not look at propertyId, so any change notification on
            // tipsObservable runs the order check.
            it.tipsObservable.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val bean = oilData.firstOrNull { it.isCheck }
                    val oilName = bean?.oilName
                    val gunBean = gunData.firstOrNull { it.isCheck }
                    val name = gunBean?.name
                    val oilType =
                        oilData.firstOrNull { it.isCheck }?.oilType
                    // For example, a distance of 1500 opens the confirm dialog after a gun is
                    // chosen, while 800 creates the order at once.
                    if (refuelParams.distance.toDouble() > 1000) {
                        if (name != null)
                            showTipsDialog()
                        else showAtCenter("请选择枪号")
                    } else {
                        if (name != null)
                            viewModel?.createGasOrder(
                                oilType.toString(),
                                refuelParams.gasId,
                                name,
                                oilName!!
                            )
                        else showAtCenter("请选择枪号")
                    }

                }
            })
        }

    }

    override fun initData() {
        // This needs the gasType resolved in initParam. Marking that bean checked makes the grade
        // grid's highlight match what the order callbacks read from oilData.
        oilData.firstOrNull { it.oilName == gasType }?.isCheck = true
        when (type) {
            0 -> {//汽油
                binding.tvType.text = getString(R.string.refuel_gasoline_title)
            }
            1 -> {//柴油
                binding.tvType.text = getString(R.string.refuel_diesel_title)
            }
            2 -> {//天然气
                binding.tvType.text = getString(R.string.refuel_natural_gas)
            }
        }
        // Exactly one of the data layout and the empty layout is shown, depending on whether any
        // grades exist.
        val dataLayout: LinearLayout = requireView().findViewById(R.id.dataLayout)
        setVisible(dataLayout, oilData.isNotEmpty())
        val noDataLayout: LinearLayout = requireView().findViewById(R.id.noData)
        setVisible(noDataLayout, oilData.isEmpty())
        refuelTypeAdapter = RefuelTypeAdapter(context!!)
        refuelTypeAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<OilBean> {
            override fun onItemClick(item: OilBean, position: Int) {
                val dataList = refuelTypeAdapter.dataList
                // Clearing the old check before setting the new one keeps a single selection. The
                // match is by oilName, so if two grades share a name only the first is checked.
                dataList.firstOrNull { it.isCheck }?.isCheck = false
                dataList.firstOrNull { it.oilName == item.oilName }?.isCheck = true
                // This reads the check from oilData, not dataList, so it relies on the adapter
                // holding the same OilBean objects. Reassigning gunData also drops the previous
                // gun choice, so a gun must be picked again; an oil with no gun list has no guns.
                gunData =
                    oilData.firstOrNull { it.isCheck }?.gunNos?.map { CheckBean(it.toString()) } as ArrayList<CheckBean>? ?: arrayListOf()
                fuelGunAdapter.setData(gunData)
                fuelGunAdapter.notifyDataSetChanged()
                refuelTypeAdapter.notifyDataSetChanged()
                // Other subscribers on the "action_price_updata" tag get the chosen OilBean, for
                // example to update the shown price.
                RxBus.get().post("action_price_updata", Event.OilEvent(item))
            }
        })
        val fuelTypeList: RecyclerView = requireView().findViewById(R.id.refuelTypeList)

        // Both grids use four columns and the same spacing decoration.
        fuelTypeList.layoutManager = GridLayoutManager(context!!, 4)
        fuelTypeList.addItemDecoration(GridSpaceItemDecoration(12, 15))
        fuelTypeList.adapter = refuelTypeAdapter
        // The adapter gets the oilData list itself, which the grade click handler relies on.
        refuelTypeAdapter.setData(oilData)
        fuelGunAdapter = RefuelGunAdapter(context!!)
        val fuelGunList: RecyclerView = requireView().findViewById(R.id.fuelGunList)
        fuelGunList.layoutManager = GridLayoutManager(context!!, 4)
        fuelGunList.addItemDecoration(GridSpaceItemDecoration(12, 15))
        fuelGunList.adapter = fuelGunAdapter
        fuelGunAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CheckBean> {
            override fun onItemClick(item: CheckBean, position: Int) {
                val dataList = fuelGunAdapter.dataList
                // This keeps a single gun selection by name. The order callbacks read the check
                // from gunData, so the adapter must hold those same CheckBean objects, as set in
                // setData.
                dataList.firstOrNull { it.isCheck }?.isCheck = false
                dataList.firstOrNull { it.name == item.name }?.isCheck = true
                fuelGunAdapter.notifyDataSetChanged()
            }
        })
        // Loads the guns of the first grade. A grade click later replaces this list.
        fuelGunAdapter.setData(gunData)
        fuelGunAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the station name and address for confirmation. pay() reads the selection again when
     * the user confirms.
     */
    private fun showTipsDialog() {
        val gasName = refuelParams.gasName
        val gasAddress = refuelParams.gasAddress

        val back = object : TipsDialog.CallBack {
            override fun pay() {

                val bean = oilData.firstOrNull { it.isCheck }
                val oilName = bean?.oilName
                val gunBean = gunData.firstOrNull { it.isCheck }
                val name = gunBean?.name
                val oilType =
                    oilData.firstOrNull { it.isCheck }?.oilType
                if (name != null)
                    // Only this far-distance path checks the account credit before creating the
                    // order.
                    if (AccountManager.getInstance().account!!.credit > 0) {
                        viewModel?.createGasOrder(
                            oilType.toString(),
                            refuelParams.gasId,
                            name,
                            oilName!!
                        )
                    } else showAtCenter("趣米余额不足，请充值")
                else showAtCenter("请选择枪号")
            }
        }
        TipsDialog(activity!!, gasName, gasAddress, back).showDialog()
    }


    /**
     * The base fragment inflates this layout id into the data binding.
     */
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_refuel_type

    /**
     * The view model is bound to the layout's viewModel variable.
     */
    override fun initVariableId(): Int = BR.viewModel

}
