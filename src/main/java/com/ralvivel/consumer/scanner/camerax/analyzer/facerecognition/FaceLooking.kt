/*
 * Tells which way a detected face points. Straight carries per-side yaw fractions from 0 to 1, and
 * None means no face was found.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.facerecognition

sealed interface FaceLooking {
    data object Up : FaceLooking
    data object Down : FaceLooking
    data object Left : FaceLooking
    data object Right : FaceLooking
    data object None : FaceLooking
    data class Straight(val leftAmount: Float, val rightAmount: Float) : FaceLooking
}
