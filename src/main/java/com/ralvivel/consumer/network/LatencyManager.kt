/*
 * Keeps the latest latency samples in a bounded window and flags a slow connection when their
 * average exceeds 85% of MAX_LATENCY.
 */
package com.ralvivel.consumer.network

class LatencyManager(val window: CircularQueue<Long> = CircularQueue(10)) {
    /**
     * 15000 * 0.85 = 12750.
     */
    private val maxAverageValue = MAX_LATENCY*0.85

    fun addEvent(event: Long): Int {
        synchronized(this) {
            window.add(event)
            return window.size
        }
    }

    fun isSlowConnectionWithAverage(): Pair<Double,Boolean> {
        synchronized(this) {
            val average = window.average()
            return Pair(average, average > maxAverageValue)
        }
    }
}

private const val MAX_LATENCY = 15000
