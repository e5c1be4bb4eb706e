/*
 * Carries walkthrough-wide events from emitters to subscribers over one shared channel, which each
 * subscriber collects as a flow in its own scope.
 */
package com.ralvivel.consumer.walkthrough

import com.ralvivel.consumer.walkthrough.model.WalkthroughGlobalEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

internal object WalkthroughEventBus {
    private val _events = Channel<WalkthroughGlobalEvent>()

    fun subscribe(
        scope: CoroutineScope,
        block: suspend (WalkthroughGlobalEvent) -> Unit
    ) {
        _events.receiveAsFlow()
            .onEach(block)
            .launchIn(scope)
    }

    fun emit(event: WalkthroughGlobalEvent) {
        // The channel has default rendezvous capacity, so trySend delivers only if a collector is
        // waiting; otherwise the event is dropped.
        _events.trySend(event)
    }
}
