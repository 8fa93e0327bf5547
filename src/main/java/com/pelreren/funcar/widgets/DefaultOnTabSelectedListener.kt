/*
 * Gives every TabLayout tab callback an empty default body, so implementers override only the
 * events they need.
 */
package com.pelreren.funcar.widgets

import com.google.android.material.tabs.TabLayout

interface DefaultOnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
