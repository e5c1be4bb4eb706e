package com.bribetra.dot.bridge

import com.bribetra.dot.sam.image.SamColorImage

/** The engine's image functions; each throws [SamException] when the engine reports an error. */
interface SamEngine {
    fun samSelectDetailRegion(image: SamColorImage, region: IntArray, expand: IntArray)

    fun samConvertImage(
        pixels: ByteArray,
        offset: Int,
        length: Int,
        width: Int,
        height: Int,
        format: Int,
        target: SamColorImage,
    )

    fun samCropC(source: SamColorImage, max: Int, flags: Int, color: SamColorImage, bytes: Double, faceOptions: Int)
}
