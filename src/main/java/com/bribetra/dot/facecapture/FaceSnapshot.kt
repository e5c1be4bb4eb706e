/*
 * Immutable capture result holding the timed count, an optional measurement, and optional start
 * and end times.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.support.TimedCount

data class FaceSnapshot(
    val face: TimedCount,
    val measurement: Measurement?,
    val startTime: Long?,
    val endTime: Long?
) {

    data class Measurement(
        val metric: ScoreRange,
        val score: Double?
    )

}
