/*
 * Collects timestamps and reports a frame rate from the mean gap between consecutive ones,
 * together with the timer's elapsed time; reset clears the timestamps and restarts the timer.
 */
package com.bribetra.dot.support

internal class FpsCounter(private val timer: ElapsedTimer): Counter {

    private val timestamps = mutableListOf<Long>()

    override fun apply(timestamp: Counter.Timestamp) {
        timestamps += timestamp.millis
    }

    override fun read(): TimedCount = TimedCount(timer.elapsedMillis(), fps())

    override fun reset() {
        timestamps.clear()
        timer.start()
    }

    /**
     * For example, timestamps 0, 40 and 80 give gaps of 40 ms, so 1000 / 40 = 25; fewer than two
     * timestamps give 0.
     */
    private fun fps(): Int = if (timestamps.size < 2) {
        0
    } else {
        val differences: List<Long> = timestamps.zipWithNext { a, b -> b - a }
        val averageTimeBetweenTimestamps = if (differences.isNotEmpty())  differences.average() else null

        if (averageTimeBetweenTimestamps != null)  (1000 / averageTimeBetweenTimestamps).toInt() else 0
    }
}
