/*
 * Cancels the wrapped OkHttp call when invoked, ignoring any cause.
 */
package com.bribetra.dot.support

import okhttp3.Call

class CallCancellationHandler(private val call: Call) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
