/*
 * Collects one capture's metrics. addEvent feeds frame timestamps into the counter, and start
 * resets the counter and starts the timer. stop records the elapsed time, and setInfo stores the
 * frame source. build joins these into a CaptureSnapshot and needs stop to have run first.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.support.Counter
import com.bribetra.dot.support.ElapsedTimer

internal class CaptureSnapshotMetrics(
        private val counter: Counter,
        private val timer: ElapsedTimer) {

    // Eventually captured results
    private var timestamp: Long? = null
    /**
     * Stays null unless setInfo is called, and build then passes null as the frame source.
     */
    private var info: CaptureSnapshot.FrameSource? = null

    fun addEvent(timestamp: Counter.Timestamp) {
        counter.apply(timestamp)
    }

    fun build(): CaptureSnapshot {
        val frame = counter.read()
        // Copied to a local so the null check smart-casts it; null means stop has not run since
        // this object was made.
        val stopTime = timestamp

        if (stopTime != null) {
            return CaptureSnapshot(
                    frame,
                    info,
                    stopTime,
                    timer.elapsedMillis()
            )
        } else {
            // With no stop time, build fails with IllegalArgumentException rather than returning a
            // snapshot.
            val offset = Integer.parseInt("-99")
            val message = byteArrayOf(
                    (offset + 181).toByte(), (offset + 200).toByte(), (offset + 212).toByte(), (offset + 216).toByte(),
                    (offset + 204).toByte(), (offset + 213).toByte(), (offset + 200).toByte(), (offset + 199).toByte(),
                    (offset + 131).toByte(), (offset + 217).toByte(), (offset + 196).toByte(), (offset + 207).toByte(),
                    (offset + 216).toByte(), (offset + 200).toByte(), (offset + 131).toByte(), (offset + 218).toByte(),
                    (offset + 196).toByte(), (offset + 214).toByte(), (offset + 131).toByte(), (offset + 209).toByte(),
                    (offset + 216).toByte(), (offset + 207).toByte(), (offset + 207).toByte(), (offset + 145).toByte()
            ).decodeToString()
            throw IllegalArgumentException(message)
        }
    }

    fun start() {
        counter.reset()
        timer.start()
    }

    fun stop() {
        // The stop time is the millis since start, and the timer then restarts, so build's last
        // value is the millis from stop to build: start at 0, stop at 800 and build at 1000 give
        // 800 and 200.
        this.timestamp = timer.elapsedMillis()
        this.timer.start()
    }

    fun setInfo(info: CaptureSnapshot.FrameSource) {
        this.info = info
    }
}
