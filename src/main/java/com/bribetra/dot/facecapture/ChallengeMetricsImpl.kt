/*
 * Records a challenge's frame timestamps through the counter and the face's timed points, and
 * build returns both together with the counter's reading.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.support.Counter
import com.bribetra.dot.support.ElapsedTimer

internal class ChallengeMetricsImpl(
    private val source: Counter,
    private val tracker: ElapsedTimer,
) : ChallengeMetrics {

    private val frames = mutableListOf<ChallengeState.TimedPoint>()

    override fun addFrame(timestamp: Counter.Timestamp) {
        source.apply(timestamp)
    }

    override fun reset() {
        source.reset()
        tracker.start()
    }

    /**
     * Each point's time is the millis since the previous point or reset, because the timer
     * restarts after each read.
     */
    override fun recordPoint(frame: ChallengeMetrics.CaptureFrame) {
        frames += ChallengeState.TimedPoint(
            frame.position,
            frame.motion,
            tracker.elapsedMillis(),
        )
        tracker.start()
    }

    override fun build(): ChallengeState {
        val detection = source.read()
        return ChallengeState(detection, frames)
    }
}
