/*
 * Keeps a countdown's target time as observable Compose state that restart overwrites in place.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.compose.runtime.mutableLongStateOf

class CountdownState(initialTargetTime: Long) {
    private var _targetTime = mutableLongStateOf(initialTargetTime)
    /**
     * Readers inside composition recompose after restart changes the value.
     */
    val targetTime: Long get() = _targetTime.longValue

    fun restart(newTargetTime: Long) {
        _targetTime.longValue = newTargetTime
    }
}
