/*
 * Declares the palm engine's detection calls on top of the shared SamEngine image functions, and
 * PalmSamEngine exposes it as palmSam.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.sam.image.SamColorImage

/** The palm engine's functions; each throws [SamException] when the engine reports an error. */
interface PalmSam : SamEngine {
    fun samDetectPalmAttributes(
        palmColorImage: SamColorImage,
        flags: Int,
        palmTooDarkThreshold: IntArray,
        palmTooBrightThreshold: IntArray,
        palmPercentMaskedThreshold: IntArray,
        quality: IntArray,
    )

    /**
     * Takes its confidence and inactivity limits as plain Ints, and its thresholds and outputs as
     * arrays.
     */
    fun samDetectPalmWithImageParameters(
        colorImage: SamColorImage,
        flags: Int,
        minConfidence: Int,
        maxInactivityFrames: Int,
        palmTooDarkThreshold: IntArray,
        palmTooBrightThreshold: IntArray,
        palmPercentMaskedThreshold: IntArray,
        rect: IntArray,
        trackerID: IntArray,
    )
}
