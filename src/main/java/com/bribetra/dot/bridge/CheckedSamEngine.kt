/*
 * Turns the integer status returned by each SamLibrary call into an exception. A zero status
 * returns normally, and any other value is thrown as a SamException carrying that code. Arguments
 * are passed through unchanged.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.sam.image.SamColorImage

open class CheckedSamEngine(
    private val library: SamLibrary,
) : SamEngine {
    /**
     * samInit and samTerminate are not SamEngine members. SamProviderImpl reaches them through
     * DetectorConfig.init and terminate.
     */
    fun samInit() {
        // takeIf yields null for 0, so let is skipped. A status of 3, for example, is thrown as
        // SamException(3).
        library.samInit().takeIf { it != 0 }?.let { throw SamException(it) }
    }

    fun samResizeC(
        source: SamColorImage,
        target: SamColorImage,
    ) {
        library.samResizeC(source, target).takeIf { it != 0 }?.let { throw SamException(it) }
    }

    final override fun samSelectDetailRegion(
        image: SamColorImage,
        region: IntArray,
        expand: IntArray,
    ) {
        library.samSelectDetailRegion(image, region, expand).takeIf { it != 0 }?.let { throw SamException(it) }
    }

    fun samTerminate() {
        library.samTerminate().takeIf { it != 0 }?.let { throw SamException(it) }
    }

    final override fun samConvertImage(
        pixels: ByteArray,
        offset: Int,
        length: Int,
        width: Int,
        height: Int,
        format: Int,
        target: SamColorImage,
    ) {
        library.samConvertImage(pixels, offset, length, width, height, format, target).takeIf { it != 0 }?.let { throw SamException(it) }
    }

    final override fun samCropC(
        source: SamColorImage,
        max: Int,
        flags: Int,
        color: SamColorImage,
        bytes: Double,
        faceOptions: Int,
    ) {
        library.samCropC(source, max, flags, color, bytes, faceOptions).takeIf { it != 0 }?.let { throw SamException(it) }
    }
}
