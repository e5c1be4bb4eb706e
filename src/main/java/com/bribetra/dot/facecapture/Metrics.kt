package com.bribetra.dot.facecapture

import com.bribetra.dot.support.Counter

/** The metrics of one capture: frame timestamps, a sample, start and end times. */
internal interface Metrics {
    fun addEvent(timestamp: Counter.Timestamp)
    fun start()
    fun stop()
    fun reset()
    fun setSample(sample: TimedSnapshot.Sample)
    fun build(): TimedSnapshot
}
