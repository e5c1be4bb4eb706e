package com.bribetra.dot.animation

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.support.RangeValidator

/**
 * Sliding-window tracker that accumulates label persistence over time.
 *
 * Call [update] with each new timestamp and a label signal. The tracker maintains
 * a sliding window of recent labels and reports labels that have met the stability
 * threshold once the minimum duration has elapsed.
 *
 * The returned set is **accumulative**: once a label is admitted, it stays in the
 * set for the remainder of tracking.
 */
internal interface WindowTracker {
    /**
     * Feed a new observation.
     *
     * @param timestamp current timestamp in milliseconds
     * @param labelSignal label signal; only its first element is used
     * @return cumulative label set once the warm-up time has elapsed, otherwise an empty set
     */
    fun update(timestamp: Long, labelSignal: Set<String?>): Set<String>

    /**
     * Tuning knobs for [SlidingWindowTracker].
     */
    data class WindowConfig(
        /** Minimum observation time required before the first admission (ms). */
        val warmupMillis: Int = 4000,
        /** Sliding window length: labels older than this are discarded (ms). */
        val windowMillis: Int = 4000,
        /** Fraction of [windowMillis] a label must appear in to qualify, in `[0.0, 1.0]`. */
        val ratio: Double = 0.7,
    ) {
        init {
            // Rejects ratios outside the unit interval. With the defaults, a label needs 0.7 ×
            // 4000 = 2800 ms of presence within the window.
            RangeValidator.checkInterval(ratio, IntervalDouble(0.0, 1.0))
        }

        // Returns an empty string; field values are not rendered.
        override fun toString(): String = ""
    }
}
