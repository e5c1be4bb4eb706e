/*
 * Turns sensor events into a pitch angle in degrees and hands each result straight to the
 * callback.
 */
package com.bribetra.dot.support

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.bribetra.dot.core.geometry.TiltAngles
import kotlin.math.abs
import kotlin.math.asin

/** Calculates tilt angle from positioning of the device. */
internal class TiltListener(private val onTilt: (TiltAngles) -> Unit) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        // Dividing by standard gravity gives the angle's sine, so 9.81 gives 90 degrees and 4.905
        // gives 30, while magnitudes above 9.81 make asin return NaN.
        val z = event.values[2] / 9.81f
        val angleZ = asin(z.toDouble()).toFloat() * 180f / Math.PI.toFloat()
        // abs makes readings of equal size but opposite sign give the same pitch.
        val angles = TiltAngles(pitch = abs(angleZ))

        onTilt(angles)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) { }
}
