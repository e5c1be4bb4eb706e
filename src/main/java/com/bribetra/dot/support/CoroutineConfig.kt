/*
 * Groups a RemoteClient, a coroutine dispatcher and a fixed timeout of 2000 milliseconds, derived
 * from two seconds.
 */
package com.bribetra.dot.support

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher

internal class CoroutineConfig(
    val settings: RemoteClient,
    val dispatcher: CoroutineDispatcher
) {
    val timeoutMillis = 2.seconds.inWholeMilliseconds
}
