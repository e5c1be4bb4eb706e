/*
 * Stores each emitted boolean as the repository's local emailLogin flag, replacing any earlier
 * value.
 */
package com.ralvivel.customer.auth

import io.reactivex.rxjava3.functions.Consumer

class DhFlowEmailLoginSentConsumer(private val flow: DhFlow) : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        flow.dhRepository.localData.emailLogin = it
    }
}
