package com.bribetra.dot.facecapture

import com.bribetra.dot.support.Counter

/** The metrics of one capture: frame timestamps, the face's measurement, start and end times. */
internal interface SessionControl {
    fun addEvent(timestamp: Counter.Timestamp)
    fun setMeasurement(measurement: FaceSnapshot.Measurement)
    fun stop()
    fun start()
    fun snapshot(): FaceSnapshot
}
