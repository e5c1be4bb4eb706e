/*
 * Passes events from emit to collectors started by subscribe over one shared rendezvous channel,
 * so each event reaches only one subscriber.
 */
package com.ralvivel.consumer.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

abstract class EventBus<T> {

    private val _events = Channel<T>()

    open fun subscribe(scope: CoroutineScope, block: suspend (T) -> Unit) {
        _events.receiveAsFlow()
            .onEach(block)
            .launchIn(scope)
    }

    open suspend fun emit(event: T) {
        // Suspends until some subscriber receives the event.
        _events.send(event)
    }
}
