/*
 * Collects timestamps into a Counter and keeps the latest measurement, then combines both with
 * clock readings into a FaceSnapshot. start() must run before snapshot(), because snapshot()
 * throws while lastTime is null. stop() resets the counter and calls clock.start(), but it leaves
 * lastTime and the measurement unchanged.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.support.Counter
import com.bribetra.dot.support.ElapsedTimer

internal class CaptureSession(
    @JvmField val source: Counter,
    @JvmField val clock: ElapsedTimer
) : SessionControl {

    /**
     * Clock reading taken in start() just before the clock is started again; null means start()
     * has not run yet.
     */
    @JvmField
    var lastTime: Long? = null

    @JvmField
    var measurementSource: FaceSnapshot.Measurement? = null

    override fun addEvent(timestamp: Counter.Timestamp) {
        source.apply(timestamp)
    }

    /**
     * Only the most recent measurement is kept, and each call replaces the previous one.
     */
    override fun setMeasurement(measurement: FaceSnapshot.Measurement) {
        measurementSource = measurement
    }

    override fun stop() {
        source.reset()
        clock.start()
    }

    override fun start() {
        lastTime = clock.elapsedMillis()
        clock.start()
    }

    /**
     * The count is read before the end time, so both describe the same moment of the call.
     */
    override fun snapshot(): FaceSnapshot {
        val count = source.read()
        val start = lastTime
        if (start == null) {
            // With no recorded start, a message is built from bytes offset from a base value and
            // thrown as IllegalArgumentException.
            val base = "91".toInt()
            val message = byteArrayOf(
                (base - 9).toByte(), (base + 10).toByte(), (base + 22).toByte(), (base + 26).toByte(),
                (base + 14).toByte(), (base + 23).toByte(), (base + 10).toByte(), (base + 9).toByte(),
                (base - 59).toByte(), (base + 27).toByte(), (base + 6).toByte(), (base + 17).toByte(),
                (base + 26).toByte(), (base + 10).toByte(), (base - 59).toByte(), (base + 28).toByte(),
                (base + 6).toByte(), (base + 24).toByte(), (base - 59).toByte(), (base + 19).toByte(),
                (base + 26).toByte(), (base + 17).toByte(), (base + 17).toByte(), (base - 45).toByte()
            ).decodeToString()
            throw IllegalArgumentException(message)
        }
        val end = clock.elapsedMillis()
        // The measurement stays null if setMeasurement() was never called.
        return FaceSnapshot(
            face = count,
            measurement = measurementSource,
            startTime = start,
            endTime = end
        )
    }

}
