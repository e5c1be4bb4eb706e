/*
 * Cancels the held OkHttp call whenever invoked, whatever the throwable.
 */
package com.bribetra.dot.support

import okhttp3.Call

internal class ResponseCallCanceller(@JvmField val call: Call) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        call.cancel()
    }
}
