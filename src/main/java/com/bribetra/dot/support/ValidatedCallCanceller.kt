/*
 * Cancels the wrapped OkHttp call when invoked and ignores the given cause.
 */
package com.bribetra.dot.support

import okhttp3.Call

/**
 * Canceller for onCancellation function
 */
class ValidatedCallCanceller(private val call: Call) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
        call.cancel()
    }
}
