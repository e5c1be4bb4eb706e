package com.ralvivel.consumer.network

import java.io.IOException

import kotlinx.coroutines.delay

private const val DEFAULT_RETRY_ATTEMPTS = 3
private const val DEFAULT_RETRY_DELAY_MS = 500L
private const val DEFAULT_MAX_DELAY_MS = 5000L

private val RETRYABLE_EXCEPTIONS = setOf<Class<*>>(IOException::class.java)

/**
 * Execute a function and retry it on a timeout error.
 * The policy to choose if the error is worth to try again is defined by [RETRYABLE_EXCEPTIONS]
 *
 * @param times The maximum number of times to retry the operation
 * @param initialDelayMillis The initial delay in milliseconds before the first retry
 * @param maxDelayMillis The maximum delay in milliseconds between retries
 * @param block The suspending operation to retry
 * @return The result of the operation if successful
 * @throws Exception The last exception encountered if all retries fail
 */
suspend fun <T> retryOnTimeout(
    times: Int = DEFAULT_RETRY_ATTEMPTS,
    initialDelayMillis: Long = DEFAULT_RETRY_DELAY_MS,
    maxDelayMillis: Long = DEFAULT_MAX_DELAY_MS,
    block: suspend () -> T
): T {
    var currentDelay = initialDelayMillis
    var lastException: Exception? = null

    // times counts total attempts, not retries: with 3, block runs at most three times, waiting
    // 500 then 1000 ms.
    repeat(times) { attempt ->
        try {
            return block()
        } catch (e: Exception) {
            val shouldRetry = RETRYABLE_EXCEPTIONS.any { it.isInstance(e) }
            // Any non-IOException, including coroutine cancellation, and the final attempt's error
            // are rethrown at once.
            if (!shouldRetry || attempt >= times - 1) {
                throw e // Do not retry
            }
            lastException = e
            delay(currentDelay)
            // Doubles per retry, capped at maxDelayMillis.
            currentDelay = (currentDelay * 2).coerceAtMost(maxDelayMillis)
        }
    }

    // Reached only when times is zero or less, so lastException is null here.
    throw lastException ?: IllegalStateException("Retry failed")
}
