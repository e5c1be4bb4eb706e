/*
 * Each update call adds one timestamped label to a history, drops entries older than the window,
 * and credits each label with the time until the next entry. Labels whose credited time reaches
 * the threshold join a set that is never cleared. That set is returned only once the warm-up time
 * has passed since the first call.
 */
package com.bribetra.dot.animation

/**
 * Sliding-window implementation of [WindowTracker].
 *
 * Accumulates label persistence over a sliding time window and reports every label
 * whose accumulated duration reaches the threshold.
 */
internal class SlidingWindowTracker(
    private val config: WindowTracker.WindowConfig
) : WindowTracker {

    private val labels = mutableSetOf<String>()
    private val history = mutableListOf<TimestampedLabel>()
    private var firstTimestamp: Long? = null
    /**
     * With the defaults, 0.7 × 4000 gives a threshold of 2800.0 ms.
     */
    private val threshold = config.ratio * config.windowMillis

    override fun update(timestamp: Long, labelSignal: Set<String?>): Set<String> {
        if (firstTimestamp == null) {
            firstTimestamp = timestamp
        }

        // An empty signal yields null, which records elapsed time but credits no label.
        val latestLabel = labelSignal.firstOrNull()

        // Prune entries older than window
        val expired = history.filter { timestamp - it.timestamp > config.windowMillis }
        // The check uses a strict >, so an entry exactly windowMillis old is kept.
        history.removeAll(expired)

        // Append new entry
        history.add(TimestampedLabel(timestamp, latestLabel))

        if (history.isNotEmpty()) {
            val durations = mutableMapOf<String, Long>()

            var previousEntry = history[0]
            for (entry in history.slice(1 until history.size)) {
                val duration = entry.timestamp - previousEntry.timestamp
                // For example, entries "a"@0, "a"@1000, "b"@3000 and one @3500 give "a" 1000 +
                // 2000 = 3000 ms and "b" 500 ms; the newest entry gets no credit yet.
                previousEntry.label?.let { lbl ->
                    durations[lbl] = (durations[lbl] ?: 0L) + duration
                }
                previousEntry = entry
            }

            val filteredDurations = durations.filterValues { it >= threshold }
            labels.addAll(filteredDurations.keys)

            // Labels admitted during warm-up are kept and returned together once warm-up ends.
            return if (timestamp - firstTimestamp!! >= config.warmupMillis) {
                labels
            } else {
                emptySet()
            }
        }

        // Unreachable in practice: history always holds the entry just added.
        val base = Integer.parseInt("67")
        throw IllegalArgumentException(
            byteArrayOf(
                (base + 3).toByte(), (base + 30).toByte(), (base + 38).toByte(), (base + 41).toByte(),
                (base + 34).toByte(), (base + 33).toByte(), (base - 35).toByte(), (base + 47).toByte(),
                (base + 34).toByte(), (base + 46).toByte(), (base + 50).toByte(), (base + 38).toByte(),
                (base + 47).toByte(), (base + 34).toByte(), (base + 42).toByte(), (base + 34).toByte(),
                (base + 43).toByte(), (base + 49).toByte(), (base - 21).toByte()
            ).decodeToString()
        )
    }
}
