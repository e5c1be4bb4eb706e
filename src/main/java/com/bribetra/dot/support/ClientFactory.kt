/*
 * Builds a ResultListener by wrapping the given store and scope in an AsyncJobQueue.
 */
package com.bribetra.dot.support

import kotlinx.coroutines.CoroutineScope

object ClientFactory {
    fun create(
        store: DataStore,
        scope: CoroutineScope
    ): ResultListener {
        return AsyncJobQueue(store, scope)
    }
}
