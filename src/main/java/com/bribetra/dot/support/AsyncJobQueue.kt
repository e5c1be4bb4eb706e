/*
 * Forwards each received event to the store's process method on a new coroutine launched in the
 * given scope on the IO dispatcher, so onEvent returns without waiting.
 */
package com.bribetra.dot.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AsyncJobQueue(
    private val store: DataStore,
    val scope: CoroutineScope
): ResultListener {
    private val dispatcher = Dispatchers.IO
    override fun onEvent(event: DataStore.Request2) {
        scope.launch(dispatcher) { store.process(event) }
    }
}
