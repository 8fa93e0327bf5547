/*
 * Shows each CheckBean as a checkable label in an item_gas_info row, with its name as the text and
 * isCheck as the checked state.
 */
package com.pelreren.funcar.module.refuel.gas

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.CheckBean
import kotlinx.android.synthetic.main.item_gas_info.view.*

class RefuelGunAdapter constructor(context: Context) : BaseRecyclerViewAdapter<CheckBean, RefuelGunAdapter.ViewHolder>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_gas_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Indexes the base adapter's dataList directly, so position must lie within the list that
        // backs getItemCount.
        val item = dataList[position]

        holder.itemView.tv_label.text = item.name
        // Checked state is set again on every bind, so a recycled row never keeps the previous
        // item's selection.
        holder.itemView.tv_label.isChecked = item.isCheck
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
