package com.bribetra.dot.facecapture

import com.bribetra.dot.support.Counter

/** The metrics of one challenge: frame timestamps and the timed points that the face passed. */
internal interface ChallengeMetrics {
    fun addFrame(timestamp: Counter.Timestamp)
    fun reset()
    fun recordPoint(frame: CaptureFrame)
    fun build(): ChallengeState

    data class CaptureFrame(val position: Double, val motion: Double)
}
