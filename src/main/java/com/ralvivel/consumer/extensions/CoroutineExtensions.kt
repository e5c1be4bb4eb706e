package com.ralvivel.consumer.extensions

import java.security.SecureRandom
import kotlin.math.pow
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Execute a block with exponential backoff and retry.
 * This will retry up to [times], and it will skip retry if the function executed with success.
 * [initialDelay] is the time to wait before retry and it will increase using [factor].
 *
 * In case of error it throws the last exception from [block].
 */
suspend fun <T> retry(
    times: Int = 2,
    initialDelay: Long = 500,
    factor: Double = 2.0,
    block: suspend () -> T,
): T {
    val random = SecureRandom()
    var currentDelay = initialDelay
    repeat(times) {
        try {
            return block()
        } catch (e: Exception) {
            Timber.e(e)
        }
        val jitter = random.nextInt(currentDelay.toInt() / 2).toLong()
        delay(currentDelay + jitter)
        // With defaults, the first wait is 500 ms plus jitter; pow(1) is 2, so the next base is
        // 1000 plus that jitter.
        currentDelay = (factor.pow(it + 1) * initialDelay).toInt() + jitter
    }
    // Final uncaught attempt, so block runs up to times + 1 times.
    return block()
}
