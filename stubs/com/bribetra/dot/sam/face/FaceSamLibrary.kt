// Stand-in for the binding of the native face engine library (com.bribetra.dot.sam.face), which can't
// be had here: the functions that the library's code calls.
package com.bribetra.dot.sam.face

import com.bribetra.dot.bridge.SamLibrary
import com.bribetra.dot.sam.image.SamColorImage

interface FaceSamLibrary : SamLibrary {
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
    ): Int
}
