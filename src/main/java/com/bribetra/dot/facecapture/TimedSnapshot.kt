/*
 * Immutable record of a timed count with an optional score-range sample and optional start, end
 * and last times.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.support.TimedCount

data class TimedSnapshot(
    val face: TimedCount,
    val measurement: Sample?,
    val startTime: Long?,
    val endTime: Long?,
    val lastTime: Long?
) {

    data class Sample(
        val metric: ScoreRange
    )

}
