/*
 * Takes a transaction deeplink error and discards it without any side effect.
 */
package com.ralvivel.consumer.home.presentation

class TransactionDeeplinkErrorHandler {

    @Suppress("UnusedParameter")
    fun handle(e: Throwable) {
        // Errors are ignored
    }
}
