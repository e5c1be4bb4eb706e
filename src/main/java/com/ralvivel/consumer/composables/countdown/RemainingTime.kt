package com.ralvivel.consumer.composables.countdown

import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class RemainingTime(
    val days: Long = 0,
    val hours: Long = 0,
    val minutes: Long = 0,
    val seconds: Long = 0
) {
    // With a single day left, the day is folded into the shown hours.
    val visibleHours: Long
        get() = if (days in 1..1) {
            // One day is 24 whole hours, e.g. days=1, hours=5 gives 29.
            1.toDuration(DurationUnit.DAYS).inWholeHours + hours
        } else {
            hours
        }

    /**
     * Negative fields also count as finished.
     */
    fun isFinished(): Boolean {
        return days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0
    }
}
