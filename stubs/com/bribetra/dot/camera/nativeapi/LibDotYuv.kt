// Stand-in for the native YUV conversion library of com.bribetra.dot's camera module (loaded through
// JNA), which can't be had here: the one call that the code makes, done in Kotlin.
package com.bribetra.dot.camera.nativeapi

import java.nio.ByteBuffer

interface LibDotYuv {

    /**
     * Converts a YUV 4:2:0 frame (three planes, the chroma planes subsampled 2x2) to 4-byte pixels in
     * B, G, R, A byte order, rotated clockwise by [rotation] degrees. Writes the output width and
     * height into [outputDimensions]; returns 0, or -1 for a rotation that is not a multiple of 90.
     */
    fun convertAndroid420ToARGB(
        yPlane: ByteBuffer,
        yRowStride: Int,
        uPlane: ByteBuffer,
        uRowStride: Int,
        vPlane: ByteBuffer,
        vRowStride: Int,
        uvPixelStride: Int,
        output: ByteBuffer,
        width: Int,
        height: Int,
        rotation: Int,
        outputDimensions: IntArray,
    ): Int

    companion object {
        @JvmField
        val a: LibDotYuv = object : LibDotYuv {
            override fun convertAndroid420ToARGB(
                yPlane: ByteBuffer, yRowStride: Int, uPlane: ByteBuffer, uRowStride: Int,
                vPlane: ByteBuffer, vRowStride: Int, uvPixelStride: Int, output: ByteBuffer,
                width: Int, height: Int, rotation: Int, outputDimensions: IntArray,
            ): Int {
                if (rotation !in setOf(0, 90, 180, 270)) return -1
                val outWidth = if (rotation % 180 == 0) width else height
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        val luma = (yPlane.get(y * yRowStride + x).toInt() and 0xFF) - 16
                        val chromaIndex = (y / 2) * uRowStride + (x / 2) * uvPixelStride
                        val u = (uPlane.get(chromaIndex).toInt() and 0xFF) - 128
                        val v = (vPlane.get((y / 2) * vRowStride + (x / 2) * uvPixelStride).toInt() and 0xFF) - 128
                        val c = 1.164 * luma
                        val r = (c + 1.596 * v).toInt().coerceIn(0, 255)
                        val g = (c - 0.391 * u - 0.813 * v).toInt().coerceIn(0, 255)
                        val b = (c + 2.018 * u).toInt().coerceIn(0, 255)
                        val (outX, outY) = when (rotation) {
                            90 -> height - 1 - y to x
                            180 -> width - 1 - x to height - 1 - y
                            270 -> y to width - 1 - x
                            else -> x to y
                        }
                        val at = (outY * outWidth + outX) * 4
                        output.put(at, b.toByte())
                        output.put(at + 1, g.toByte())
                        output.put(at + 2, r.toByte())
                        output.put(at + 3, 0xFF.toByte())
                    }
                }
                outputDimensions[0] = outWidth
                outputDimensions[1] = if (rotation % 180 == 0) height else width
                return 0
            }
        }
    }
}
