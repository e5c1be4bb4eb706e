/*
 * Maps the selected index to its entry in the available regions and publishes it; an out-of-range
 * index throws.
 */
package com.ralvivel.customer.auth

import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.legacy.ObservableString

import io.reactivex.rxjava3.functions.Function

class DhFlowPhoneRegionNameFunction(private val ob: ObservableString) : Function<Int, Unit> {

    override fun apply(it: Int) {
        ob.set(availableRegions[it])
    }
}
