/*
 * Binds each GasBean in the adapter's list to an item_gas_list row, showing its name, address,
 * distance, both prices, the saving between them and the logo. onCreateViewHolder inflates the
 * rows and onBindViewHolder fills them from the base adapter's dataList. Taps are passed to the
 * constructor's OilStatoinCallBack: the distance label sends the station's coordinates and address
 * to map, and the whole row sends the bean to detail.
 */
package com.pelreren.funcar.module.refuel

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.GasBean
import com.pelreren.funcar.model.vo.bean.LocationBean
import com.pelreren.funcar.util.BigDecimalUtils
import com.pelreren.funcar.util.GlideUtils

import kotlinx.android.synthetic.main.item_gas_list.view.*

class GasListAdapter(context: Context, val oilStatoinCallBack: OilStatoinCallBack) :
    BaseRecyclerViewAdapter<GasBean, GasListAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_gas_list, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The flags are assigned, not OR-ed, so any other paint flags are replaced. A recycled row
        // still draws the official price struck through.
        holder.itemView.findViewById<TextView>(R.id.tv_gas_price).paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG

        dataList[position].let { bean ->
            holder.itemView.apply {
                tv_name.text = bean.gasName
                tv_address.text = bean.gasAddress
                // Above 1000 meters the distance is shown in kilometres: 1530 becomes 1.53 before
                // formatting and gets a km suffix. A distance of 1000 or less stays in metres.
                if (bean.meters > 1000) {
                    tv_location.text =
                        "${BigDecimalUtils.formatRoundDown(
                            bean.meters / 1000.0,
                            2
                        )}km"
                } else
                    tv_location.text =
                        "${BigDecimalUtils.formatRoundDown(bean.meters, 2)}m"

                tv_funcar_price.text = BigDecimalUtils.formatRoundDown(bean.priceYfq, 2)
                tv_gas_price.text = String.format(
                    context.getString(R.string.common_rmb),
                    BigDecimalUtils.formatRoundDown(bean.priceOfficial, 2)
                )
                // The discount is the official price minus the funcar price, so 7.50 and 6.90 give
                // 0.60.
                val subtract = BigDecimalUtils.subtract(bean.priceOfficial, bean.priceYfq)
                tv_discount.text = String.format(
                    context.getString(R.string.refuel_discount), BigDecimalUtils.formatRoundDown(
                        subtract,
                        2
                    )
                )
                GlideUtils.loadRoundImg(context, gasImg, bean.gasLogoBig)

                // The listeners are set again on every bind. A recycled row then reports the bean
                // now at this position, not the one it held before.
                tv_location.setOnClickListener {
                    oilStatoinCallBack.map(
                        LocationBean(
                            bean.gasAddressLatitude,
                            bean.gasAddressLongitude,
                            bean.gasAddress
                        )
                    )
                }
                rootLayout.setOnClickListener {
                    oilStatoinCallBack.detail(bean)
                }
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * 加油站回调接口
     */
    interface OilStatoinCallBack {
        fun detail(gasBean: GasBean)
        fun map(locationBean: LocationBean)
    }
}
