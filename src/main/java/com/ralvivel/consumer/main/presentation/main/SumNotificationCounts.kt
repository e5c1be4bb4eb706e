/*
 * Adds two notification counts with plain Int addition, so overflow wraps.
 */
package com.ralvivel.consumer.main.presentation.main

internal suspend fun sumNotificationCounts(first: Int, second: Int): Int {
    return first + second
}
