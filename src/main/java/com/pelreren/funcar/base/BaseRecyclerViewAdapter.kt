/*
 * Base RecyclerView adapter that holds the item list, reports its size as the item count, and
 * sends throttled row clicks to an optional listener. Subclasses get the click handling only if
 * their onBindViewHolder calls super.
 */
package com.pelreren.funcar.base

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView

import java.util.ArrayList
import java.util.concurrent.TimeUnit

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(var mContext: Context) : RecyclerView.Adapter<VH>() {
    var dataList: MutableList<T> = ArrayList()
    var mItemClickListener: OnItemClickListener<in T>? = null

    /**
     * The list is kept by reference, not copied; passing isRefresh false lets the caller defer the
     * redraw.
     */
    fun setData(sources: MutableList<T>, isRefresh: Boolean = true) {
        dataList = sources
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    fun addData(sources: List<T>) {
        dataList.addAll(sources)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A click that comes within 500 ms of the last accepted one is dropped.
        RxView.clicks(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { if (mItemClickListener != null) mItemClickListener!!.onItemClick(dataList[position], position) }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<in T>) {
        mItemClickListener = listener
    }
}
