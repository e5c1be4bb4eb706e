/*
 * Sends the given throwable to Timber at error level, with no extra message.
 */
package com.ralvivel.consumer.main.presentation.main

import timber.log.Timber

internal fun logGetChargesError(e: Throwable) {
    Timber.e(e)
}
