/*
 * Wraps the palm native library so that palm detection and attribute checks throw on failure
 * instead of returning a status. The threshold, quality, rect and trackerID arrays are passed
 * through unchanged, so the caller reads results from its own arrays.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.sam.image.SamColorImage
import com.bribetra.dot.sam.palm.PalmSamLibrary

internal class PalmSamWrapper(@JvmField val palmSamLibrary: PalmSamLibrary) : CheckedSamEngine(palmSamLibrary), PalmSam {

    override fun samDetectPalmAttributes(palmColorImage: SamColorImage, flags: Int, palmTooDarkThreshold: IntArray, palmTooBrightThreshold: IntArray, palmPercentMaskedThreshold: IntArray, quality: IntArray) {

        val res = palmSamLibrary.samDetectPalmAttributes(
            palmColorImage,
            flags,
            palmTooDarkThreshold,
            palmTooBrightThreshold,
            palmPercentMaskedThreshold,
            quality
        )
        // A nonzero status, negative included, is thrown as a SamException with that code. Zero
        // returns normally.
        if (res != 0) {
            throw SamException(res)
        }
    }

    override fun samDetectPalmWithImageParameters(colorImage: SamColorImage, flags: Int, minConfidence: Int, maxInactivityFrames: Int, palmTooDarkThreshold: IntArray, palmTooBrightThreshold: IntArray, palmPercentMaskedThreshold: IntArray, rect: IntArray, trackerID: IntArray) {

        // Arguments are forwarded in declaration order, so this call's argument order must match
        // the library method's parameter order.
        val res = palmSamLibrary.samDetectPalmWithImageParameters(
            colorImage,
            flags,
            minConfidence,
            maxInactivityFrames,
            palmTooDarkThreshold,
            palmTooBrightThreshold,
            palmPercentMaskedThreshold,
            rect,
            trackerID
        )
        // Same rule as the attribute call: any nonzero status is thrown as a SamException, and
        // zero returns with rect and trackerID as the library left them.
        if (res != 0) {
            throw SamException(res)
        }
    }
}
