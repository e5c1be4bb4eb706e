/*
 * Resumes a coroutine from an OkHttp callback: failures throw the IOException into it, responses
 * resume it with the Response.
 */
package com.bribetra.dot.support

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PostContinuationCallback(private val continuation: CancellableContinuation<Response>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // If cancelled already, ValidatedCallCanceller receives the call.
        continuation.resume(response, onCancellation = ValidatedCallCanceller(call))
    }
}
