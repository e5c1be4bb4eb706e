/*
 * Accepts the Unit result of phone validation and takes no action.
 */
package com.ralvivel.customer.auth

import io.reactivex.rxjava3.functions.Consumer

object DhFlowPhoneValidDoneConsumer : Consumer<Unit> {

    override fun accept(it: Unit) {
        // Do nothing
    }
}
