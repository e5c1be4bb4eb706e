/*
 * When a region name arrives, strips the current phone number to letters and digits and reformats
 * it for that region; a null number stays null.
 */
package com.ralvivel.customer.auth

import com.ralvivel.consumer.extensions.formatPhoneNumber

import io.reactivex.rxjava3.functions.Consumer

class DhFlowPhoneRegionNameFormatConsumer(private val model: DhFlow.UiModel) : Consumer<String> {

    override fun accept(it: String) {
        model.phoneNumber.set(model.phoneNumber.get()?.filter { it.isLetterOrDigit() }?.let { rawPhoneNumber -> rawPhoneNumber.formatPhoneNumber(it) })
    }
}
