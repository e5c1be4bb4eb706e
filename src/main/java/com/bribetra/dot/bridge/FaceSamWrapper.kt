/*
 * Wraps the face native library so that face-part detection reports failure by throwing rather
 * than by a returned status. The caller's IntArray arguments are passed to the library unchanged,
 * so whatever the library writes to them reaches the caller directly.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.sam.face.FaceSamLibrary
import com.bribetra.dot.sam.image.SamColorImage

internal class FaceSamWrapper(@JvmField val faceSamLibrary: FaceSamLibrary) :
    CheckedSamEngine(faceSamLibrary), FaceSam {

    override fun samDetectFacePartsWithImageParameters(
        image: SamColorImage,
        flags: Int,
        eyeDistanceMinimum: Int,
        eyeDistanceMaximum: Int,
        rollAngleMinimum: Int,
        rollAngleMaximum: Int,
        rect: IntArray,
        dist: IntArray,
        eyeDistance: IntArray,
        rollAngle: IntArray,
        score: IntArray,
        points: IntArray,
        pitchAngle: IntArray,
        yawAngle: IntArray,
        yawState: IntArray,
        quality: IntArray,
        uniqueID: IntArray,
    ) {
        // Every argument is forwarded in the same order, and the library's int return value is
        // treated as a status code.
        val res = faceSamLibrary.samDetectFacePartsWithImageParameters(
            image,
            flags,
            eyeDistanceMinimum,
            eyeDistanceMaximum,
            rollAngleMinimum,
            rollAngleMaximum,
            rect,
            dist,
            eyeDistance,
            rollAngle,
            score,
            points,
            pitchAngle,
            yawAngle,
            yawState,
            quality,
            uniqueID
        )
        // Any nonzero status, negative included, becomes a SamException carrying that code. Zero
        // returns normally, and the arrays hold the call's results.
        if (res != 0) {
            throw SamException(res)
        }
    }
}
