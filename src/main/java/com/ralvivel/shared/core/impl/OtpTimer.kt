/*
 * Counts down from 60 seconds in one-second steps on a background coroutine and publishes progress
 * through a StateFlow. start() cancels any tick job and restarts at 60. resetTimer() cancels it
 * and restores 60 with isRunning false. stop() only rewrites the state to zero and not running; it
 * does not cancel the job. A full run makes 60 ticks and then calls stop() itself.
 */
package com.ralvivel.shared.core.impl

import com.ralvivel.shared.core.api.models.CountdownState
import com.ralvivel.shared.core.api.timer.CountdownTimer

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Singleton
class OtpTimer @Inject constructor() : CountdownTimer {
    /**
     * SupervisorJob keeps one failed tick job from cancelling the scope, so later start() calls
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Volatile
    private var tickJob: Job? = null

    private val _state = MutableStateFlow(
        CountdownState(
            isRunning = false,
            elapsedTime = INITIAL_TIMER_VALUE,
        )
    )
    override val state: StateFlow<CountdownState> = _state.asStateFlow()

    override fun start() {
        // Cancelling first stops an old loop from decrementing the fresh 60 seconds.
        tickJob?.cancel()
        _state.update { it.copy(isRunning = true, elapsedTime = INITIAL_TIMER_VALUE) }

        tickJob = scope.launch {
            try {
                // Tick once per second until the countdown reaches zero
                while (_state.value.elapsedTime > Duration.ZERO) {
                    delay(1.seconds)
                    _state.update {
                        it.copy(elapsedTime = it.elapsedTime - 1.seconds)
                    }
                }
            } finally {
                // Runs on normal end only; start() and resetTimer() cancel a job and set the state themselves.
                if (isActive) stop()
            }
        }
    }

    override fun stop() {
        _state.update { it.copy(isRunning = false, elapsedTime = Duration.ZERO) }
    }

    override fun resetTimer() {
        tickJob?.cancel()
        _state.update { it.copy(isRunning = false, elapsedTime = INITIAL_TIMER_VALUE) }
    }

    companion object {
        /**
         * Both start() and resetTimer() restore this value; a run takes 60 one-second ticks.
         */
        private val INITIAL_TIMER_VALUE = 60.seconds
    }
}
