/*
 * Logs any phone validation error, with its stack trace, at error level.
 */
package com.ralvivel.customer.auth

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

object DhFlowPhoneValidErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
