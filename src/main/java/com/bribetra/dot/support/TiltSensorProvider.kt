/*
 * Builds a CameraController that links the system sensor manager, the device's default gravity
 * sensor and a TiltListener wrapping the caller's callback. This function only assembles those
 * parts into a SensorRegistration and calls no register method itself.
 */
package com.bribetra.dot.support

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import com.bribetra.dot.core.geometry.TiltAngles

internal object TiltSensorProvider {

    fun createTiltSensor(context: Context, listener: (TiltAngles) -> Unit): CameraController {

        val serviceOffset = "-85".toInt()
        // The cast throws if the service lookup returns null or an object that is not a
        // SensorManager.
        val sensorManager = context.getSystemService(
            byteArrayOf(
                (serviceOffset + 200).toByte(), (serviceOffset + 186).toByte(),
                (serviceOffset + 195).toByte(), (serviceOffset + 200).toByte(),
                (serviceOffset + 196).toByte(), (serviceOffset + 199).toByte()
            ).decodeToString()
        ) as SensorManager
        // This is null on devices without a gravity sensor, and the null is passed on to
        // SensorRegistration unchanged.
        val tiltSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)

        val tiltSensorListener = TiltListener(listener)

        return SensorRegistration(
            sensorManager = sensorManager,
            sensor = tiltSensor,
            listener = tiltSensorListener
        )
    }
}
