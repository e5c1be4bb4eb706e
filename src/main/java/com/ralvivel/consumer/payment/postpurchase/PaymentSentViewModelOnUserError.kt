package com.ralvivel.consumer.payment.postpurchase

import kotlinx.coroutines.CoroutineScope

/**
 * Returns at once without touching state or rethrowing, so callers continue.
 */
internal suspend fun CoroutineScope.onUserError(e: Throwable) {
    // The error is ignored.
}
