/*
 * Measures wall-clock time between a start() call and a later elapsedMillis() call, reading time
 * from an injected function that defaults to MillisClock. The only state is the stored start time,
 * so start() must run first and may run again to restart the measurement.
 */
package com.bribetra.dot.support

internal class ElapsedTimer(
    private val clock: () -> Long = MillisClock
) {

    /**
     * Zero means start() has not run yet; elapsedMillis() uses this to tell a started timer from
     * an unstarted one.
     */
    private var startTime: Long = 0L

    fun start() {
        startTime = clock.invoke()
    }

    fun elapsedMillis(): Long {
        // Throws IllegalStateException before start(), and also when the clock returned zero or a
        // negative value at start(). The message is built only when the check fails.
        check(startTime > 0L) {
            val messageOffset = "-11".toInt()
            byteArrayOf(
                (messageOffset + 111).toByte(), (messageOffset + 128).toByte(),
                (messageOffset + 125).toByte(), (messageOffset + 108).toByte(),
                (messageOffset + 127).toByte(), (messageOffset + 116).toByte(),
                (messageOffset + 122).toByte(), (messageOffset + 121).toByte(),
                (messageOffset + 43).toByte(), (messageOffset + 127).toByte(),
                (messageOffset + 125).toByte(), (messageOffset + 108).toByte(),
                (messageOffset + 110).toByte(), (messageOffset + 118).toByte(),
                (messageOffset + 112).toByte(), (messageOffset + 125).toByte(),
                (messageOffset + 43).toByte(), (messageOffset + 116).toByte(),
                (messageOffset + 126).toByte(), (messageOffset + 43).toByte(),
                (messageOffset + 121).toByte(), (messageOffset + 122).toByte(),
                (messageOffset + 127).toByte(), (messageOffset + 43).toByte(),
                (messageOffset + 126).toByte(), (messageOffset + 127).toByte(),
                (messageOffset + 108).toByte(), (messageOffset + 125).toByte(),
                (messageOffset + 112).toByte(), (messageOffset + 111).toByte()
            ).decodeToString()
        }
        // For example, a start at 1000 and a read at 1450 give 450. A clock that moves backwards
        // yields a negative result.
        return clock.invoke() - startTime
    }

}
