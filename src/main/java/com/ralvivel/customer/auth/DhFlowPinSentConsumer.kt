/*
 * Whenever a result arrives, sets the auth status to ACTIVE, whatever the emitted boolean's value.
 */
package com.ralvivel.customer.auth

import com.ralvivel.shared.auth.api.models.AuthStatus

import io.reactivex.rxjava3.functions.Consumer

class DhFlowPinSentConsumer(private val flow: DhFlow) : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        flow.authRepository.authStatus = AuthStatus.ACTIVE
    }
}
