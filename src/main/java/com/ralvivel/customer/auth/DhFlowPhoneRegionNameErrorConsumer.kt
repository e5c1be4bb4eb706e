/*
 * On any error, the error itself is ignored and the "IT" entry is looked up in the available
 * regions and published as the region.
 */
package com.ralvivel.customer.auth

import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.legacy.ObservableString

import io.reactivex.rxjava3.functions.Consumer

class DhFlowPhoneRegionNameErrorConsumer(private val ob: ObservableString) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        val index = availableRegions.indexOf("IT")
        ob.set(availableRegions[index])
    }
}
