/*
 * UI state for passive capture, in which manual capture stays hidden until it is enabled.
 */
package com.ralvivel.consumer.liveselfie_camera.passive

data class PassiveLiveSelfieState(
    val showManualCapture: Boolean = false,
)
