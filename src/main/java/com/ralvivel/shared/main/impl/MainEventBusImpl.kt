/*
 * Backs the event bus with one shared flow that replays only the latest event to new collectors
 * until it is cleared.
 */
package com.ralvivel.shared.main.impl

import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.models.MainUiEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
internal class MainEventBusImpl @Inject constructor(
) : MainEventBus {
    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and each new event replaces the replayed
     * one. For example, emitting A then B gives a late collector only B.
     */
    private val _events = MutableSharedFlow<MainUiEvent>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val events: SharedFlow<MainUiEvent> = _events.asSharedFlow()

    override suspend fun emit(event: MainUiEvent) {
        _events.emit(event)
    }

    /**
     * Empties the replay slot so later collectors miss the stale event, while current collectors
     * are unaffected.
     */
    override suspend fun clear() {
        _events.resetReplayCache()
    }
}
