/*
 * Whenever the email text changes, clears the emailSent and phoneCheckSent UI flags; the text
 * itself is ignored.
 */
package com.ralvivel.customer.auth

import io.reactivex.rxjava3.functions.Consumer

class DhFlowEmailTextConsumer(private val model: DhFlow.UiModel) : Consumer<String> {

    override fun accept(it: String) {
        model.emailSent.set(false)
        model.phoneCheckSent.set(false)
    }
}
