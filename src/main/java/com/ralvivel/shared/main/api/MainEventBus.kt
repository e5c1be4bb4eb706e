/*
 * Declares a shared stream of main-screen UI events, with suspending emit and clear.
 */
package com.ralvivel.shared.main.api

import com.ralvivel.shared.main.api.models.MainUiEvent
import kotlinx.coroutines.flow.SharedFlow

interface MainEventBus {
    val events: SharedFlow<MainUiEvent>
    suspend fun emit(event: MainUiEvent)
    suspend fun clear()
}
