/*
 * Events go straight to the Counter. start() and stop() each store the timer's reading at that
 * call, then call timer.start() again. build() returns a TimedSnapshot only after both were called
 * and throws IllegalArgumentException otherwise. If start() reads 40 and stop() reads 2500, build
 * gives startTime 40 and endTime 2500, with lastTime being the timer's reading at build.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.support.Counter
import com.bribetra.dot.support.ElapsedTimer

/** Collects capture events together with start and end times and builds a [TimedSnapshot] from them. */
internal class CaptureMetrics(
    private val counter: Counter, private val timer: ElapsedTimer
) : Metrics {
    /**
     * These three stay null until start(), stop() and setSample() set them; build checks only the
     * two times.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null
    private var sample: TimedSnapshot.Sample? = null
    /**
     * The counter keeps the events; this class holds none of them.
     */
    override fun addEvent(timestamp: Counter.Timestamp) {
        counter.apply(timestamp)
    }

    /**
     * The timer is read before it is started again, so startTime is the reading at this call.
     */
    override fun start() {
        startTime = timer.elapsedMillis()
        timer.start()
    }

    /**
     * Calling stop() again overwrites endTime with the newer reading.
     */
    override fun stop() {
        endTime = timer.elapsedMillis()
        timer.start()
    }

    /**
     * startTime, endTime and sample are left as they were, so a build after reset can still return
     * the earlier times.
     */
    override fun reset() {
        counter.reset()
        timer.start()
    }

    /**
     * The sample may stay null; build passes it through unchanged as the measurement.
     */
    override fun setSample(sample: TimedSnapshot.Sample) {
        this.sample = sample
    }

    /**
     * The counter is read first, even when build then throws.
     */
    override fun build(): TimedSnapshot {
        val measurement = counter.read()
        // These are mutable properties, so Kotlin cannot smart-cast them after the null checks;
        // hence the !! below.
        if (startTime != null) {
            if (endTime != null) {
                return TimedSnapshot(
                    face = measurement,
                    measurement = sample,
                    startTime = startTime!!,
                    endTime = endTime!!,
                    lastTime = timer.elapsedMillis()
                )
            }
            // Reached when start() was called but stop() was not; the message bytes are built at
            // run time from a base value.
            val base = Integer.parseInt("-119")
            throw IllegalArgumentException(
                byteArrayOf(
                    (base + 201).toByte(), (base + 220).toByte(), (base + 232).toByte(), (base + 236).toByte(),
                    (base + 224).toByte(), (base + 233).toByte(), (base + 220).toByte(), (base + 219).toByte(),
                    (base + 151).toByte(), (base + 237).toByte(), (base + 216).toByte(), (base + 227).toByte(),
                    (base + 236).toByte(), (base + 220).toByte(), (base + 151).toByte(), (base + 238).toByte(),
                    (base + 216).toByte(), (base + 234).toByte(), (base + 151).toByte(), (base + 229).toByte(),
                    (base + 236).toByte(), (base + 227).toByte(), (base + 227).toByte(), (base + 165).toByte()
                ).decodeToString()
            )
        }
        // Reached whenever start() was never called, whether or not stop() was.
        val base = Integer.parseInt("63")
        throw IllegalArgumentException(
            byteArrayOf(
                (base + 19).toByte(), (base + 38).toByte(), (base + 50).toByte(), (base + 54).toByte(),
                (base + 42).toByte(), (base + 51).toByte(), (base + 38).toByte(), (base + 37).toByte(),
                (base - 31).toByte(), (base + 55).toByte(), (base + 34).toByte(), (base + 45).toByte(),
                (base + 54).toByte(), (base + 38).toByte(), (base - 31).toByte(), (base + 56).toByte(),
                (base + 34).toByte(), (base + 52).toByte(), (base - 31).toByte(), (base + 47).toByte(),
                (base + 54).toByte(), (base + 45).toByte(), (base + 45).toByte(), (base - 17).toByte()
            ).decodeToString()
        )
    }
}
