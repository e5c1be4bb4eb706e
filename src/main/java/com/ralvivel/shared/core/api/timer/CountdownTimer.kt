/*
 * Contract for a countdown whose progress and running flag are observed through state.
 */
package com.ralvivel.shared.core.api.timer

import com.ralvivel.shared.core.api.models.CountdownState

import kotlinx.coroutines.flow.StateFlow

interface CountdownTimer {
    val state: StateFlow<CountdownState>

    fun start()
    fun stop()
    fun resetTimer()
}
