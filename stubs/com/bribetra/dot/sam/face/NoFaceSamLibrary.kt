// Stand-in for the native face engine library, which can't be had here: it answers as an engine that
// found nothing. Every call succeeds (0) and leaves its outputs as they are, so no face part is found.
package com.bribetra.dot.sam.face

import com.bribetra.dot.sam.image.SamColorImage

object NoFaceSamLibrary : FaceSamLibrary {
    override fun samInit(): Int = 0

    override fun samTerminate(): Int = 0

    override fun samResizeC(source: SamColorImage, target: SamColorImage): Int = 0

    override fun samSelectDetailRegion(image: SamColorImage, region: IntArray, expand: IntArray): Int = 0

    override fun samConvertImage(
        pixels: ByteArray,
        offset: Int,
        length: Int,
        width: Int,
        height: Int,
        format: Int,
        target: SamColorImage,
    ): Int = 0

    override fun samCropC(source: SamColorImage, max: Int, flags: Int, color: SamColorImage, bytes: Double, faceOptions: Int): Int = 0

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
    ): Int = 0
}
