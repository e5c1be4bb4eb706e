// Stand-in for the binding of the native palm engine library (com.bribetra.dot.sam.palm), which can't be
// had here: the functions that the library's code calls. Nothing here loads or implements it.
package com.bribetra.dot.sam.palm

import com.bribetra.dot.bridge.SamLibrary
import com.bribetra.dot.sam.image.SamColorImage

interface PalmSamLibrary : SamLibrary {
    fun samDetectPalmAttributes(
        palmColorImage: SamColorImage,
        flags: Int,
        palmTooDarkThreshold: IntArray,
        palmTooBrightThreshold: IntArray,
        palmPercentMaskedThreshold: IntArray,
        quality: IntArray,
    ): Int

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
    ): Int
}
