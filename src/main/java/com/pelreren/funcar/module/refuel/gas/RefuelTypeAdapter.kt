/*
 * Renders OilBean entries as checkable labels in the same item_gas_info row used for refuel guns,
 * with oilName as the text and isCheck as the checked state.
 */
package com.pelreren.funcar.module.refuel.gas

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.OilBean
import kotlinx.android.synthetic.main.item_gas_info.view.*

class RefuelTypeAdapter constructor(context: Context) : BaseRecyclerViewAdapter<OilBean, RefuelTypeAdapter.ViewHolder>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_gas_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Position comes from RecyclerView and must stay within dataList, which the base adapter
        // owns.
        val item = dataList[position]

        holder.itemView.tv_label.text = item.oilName
        // Checked state is reassigned on each bind because recycled rows would otherwise show a
        // stale selection.
        holder.itemView.tv_label.isChecked = item.isCheck
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
