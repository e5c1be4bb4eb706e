/*
 * Holds a timed frame count, an optional reference source, and optional start and end times.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.support.TimedCount

data class CaptureSnapshot(
    val frame: TimedCount,
    val reference: FrameSource?,
    val startMillis: Long?,
    val endMillis: Long?,
) {
    data class FrameSource(
        val source: ScoreRange,
    )
}
