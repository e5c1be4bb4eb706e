/*
 * Any change to the phone number resets the UI model's flow state; the value is ignored.
 */
package com.ralvivel.customer.auth

import io.reactivex.rxjava3.functions.Consumer

class DhFlowPhoneNumberConsumer(private val model: DhFlow.UiModel) : Consumer<String> {

    override fun accept(it: String) {
        model.resetDhFlow()
    }
}
