package com.bribetra.dot.core.geometry

/**
 * Tilt of the device, in degrees.
 */
data class TiltAngles(val pitch: Float)
