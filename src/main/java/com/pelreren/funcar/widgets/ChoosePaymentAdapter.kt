/*
 * Lists PaymentBean entries, each shown as an icon and a name from bank_item_layout.
 * onCreateViewHolder builds the same ViewHolder for every view type. onBindViewHolder runs the
 * base class binding first, then fills that holder's views from dataList at the given position.
 */
package com.pelreren.funcar.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.model.vo.bean.PaymentBean

import kotlinx.android.synthetic.main.bank_item_layout.view.*

class ChoosePaymentAdapter(context: Context) :
    BaseRecyclerViewAdapter<PaymentBean, RecyclerView.ViewHolder>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val paymentBean = dataList[position]
        // paymentIcon and paymentName are synthetic lookups on the item view, resolved against
        // bank_item_layout.
        with(holder.itemView) {
            when (holder) {
                is ViewHolder -> {
                    paymentIcon.setImageResource(paymentBean.paymentResource)
                    paymentName.text = paymentBean.paymentName
                }
                else -> {
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // TYPE_NORMAL and every other view type, TYPE_ADD_PAYMENT included, inflate the same
        // layout, so both branches give identical holders.
        return when (viewType) {
            TYPE_NORMAL -> {
                val view = inflater.inflate(R.layout.bank_item_layout, parent, false)
                ViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.bank_item_layout, parent, false)
                ViewHolder(view)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_ADD_PAYMENT = 2
    }

}
