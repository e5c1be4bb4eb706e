/*
 * Logs the given throwable at error level through Timber, without a message.
 */
package com.ralvivel.consumer.main.presentation.main

import timber.log.Timber

private fun logCheckDialogsError(e: Throwable) {
    Timber.e(e)
}
