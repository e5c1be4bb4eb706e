/*
 * Error handler that accepts a throwable and does nothing with it.
 */
package com.ralvivel.consumer.profile

internal class NoOpErrorHandler {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(throwable: Throwable) {}
}
