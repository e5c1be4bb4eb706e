/*
 * Holds the brightness and sharpness measured for one detected face; the sharpness value is what
 * the sharpness validator compares against its threshold.
 */
package com.bribetra.dot.face.lite.image

data class ImageParameters(
    val brightness: Double,
    val sharpness: Double,
)
