package com.bribetra.dot.bridge

import com.bribetra.dot.sam.image.SamColorImage
import com.sun.jna.Library

/**
 * The functions that every native engine library offers. Each returns 0 on success, else an error code.
 */
interface SamLibrary : Library {
    fun samInit(): Int

    fun samTerminate(): Int

    fun samResizeC(source: SamColorImage, target: SamColorImage): Int

    fun samSelectDetailRegion(image: SamColorImage, region: IntArray, expand: IntArray): Int

    fun samConvertImage(
        pixels: ByteArray,
        offset: Int,
        length: Int,
        width: Int,
        height: Int,
        format: Int,
        target: SamColorImage,
    ): Int

    fun samCropC(source: SamColorImage, max: Int, flags: Int, color: SamColorImage, bytes: Double, faceOptions: Int): Int
}
