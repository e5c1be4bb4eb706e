/*
 * Declares face detection on top of the shared SamEngine image functions, and FaceEngine exposes
 * it as faceSam.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.sam.image.SamColorImage

interface FaceSam : SamEngine {
    /**
     * Returns nothing, so a detected face's values can only come back through the IntArray
     * arguments.
     */
    fun samDetectFacePartsWithImageParameters(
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
    )
}
