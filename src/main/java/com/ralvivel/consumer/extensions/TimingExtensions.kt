/*
 * Debounces a callback: each call cancels the pending coroutine and starts a new delayed one, so
 * only the last argument within waitMs arrives.
 */
package com.ralvivel.consumer.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> debounce(waitMs: Long = 100L, coroutineScope: CoroutineScope, destinationFunction: (T) -> Unit): (T) -> Unit {
    // Shared by every call of the returned lambda.
    var job: Job? = null
    return { param: T ->
        job?.cancel()
        job = coroutineScope.launch {
            delay(waitMs)
            destinationFunction(param)
        }
    }
}
