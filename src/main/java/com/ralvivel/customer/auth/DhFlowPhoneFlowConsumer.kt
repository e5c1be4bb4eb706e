/*
 * Saves each emitted string into the repository's local phoneFlow field, overwriting the stored
 * one.
 */
package com.ralvivel.customer.auth

import io.reactivex.rxjava3.functions.Consumer

class DhFlowPhoneFlowConsumer(private val flow: DhFlow) : Consumer<String> {

    override fun accept(it: String) {
        flow.dhRepository.localData.phoneFlow = it
    }
}
