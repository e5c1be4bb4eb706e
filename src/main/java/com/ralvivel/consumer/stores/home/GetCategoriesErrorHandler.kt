/*
 * Logs the given throwable through Timber at error level and does nothing else.
 */
package com.ralvivel.consumer.stores.home

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class GetCategoriesErrorHandler {
    suspend operator fun invoke(scope: CoroutineScope, t: Throwable) {
        Timber.e(t)
    }
}
