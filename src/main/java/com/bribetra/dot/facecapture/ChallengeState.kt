/*
 * Immutable snapshot pairing a timed detection count with timed face positions; both toString
 * overrides return an empty string.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.support.TimedCount

data class ChallengeState(
    val detection: TimedCount,
    val samples: List<TimedPoint>
) {
    override fun toString(): String = ""

    data class TimedPoint(
        val posX: Double,
        val posY: Double,
        val timeMillis: Long
    ) {
        override fun toString(): String = ""
    }
}
