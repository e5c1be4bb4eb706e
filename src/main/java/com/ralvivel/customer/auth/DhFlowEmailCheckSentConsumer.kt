/*
 * Copies each emitted boolean into the repository's local emailSent flag, overwriting the previous
 * value.
 */
package com.ralvivel.customer.auth

import io.reactivex.rxjava3.functions.Consumer

class DhFlowEmailCheckSentConsumer(private val flow: DhFlow) : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        flow.dhRepository.localData.emailSent = it
    }
}
