/*
 * Maps CameraController's start and stop onto registering and unregistering one tilt listener for
 * one sensor at the normal delay rate.
 */
package com.bribetra.dot.support

import android.hardware.Sensor
import android.hardware.SensorManager

internal class SensorRegistration(
    private val sensorManager: SensorManager,
    private val sensor: Sensor?,
    private val listener: TiltListener
) : CameraController {
    override fun start() {
        // sensor may be null; registerListener then returns false, and that result is ignored.
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun stop() {
        sensorManager.unregisterListener(listener, sensor)
    }
}
