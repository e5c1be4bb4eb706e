/*
 * Forwards only tab selection to the lambda; unselect and reselect events are ignored. Each call
 * adds another listener, and earlier ones stay.
 */
package com.ralvivel.consumer.extensions

import com.google.android.material.tabs.TabLayout

fun TabLayout.doOnTabSelected(onTabSelected: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
    )
}
