/*
 * Turns encoded image bytes or an Android Bitmap into a BgraRawImage. Encoded bytes are first
 * decoded by the platform BitmapFactory and then take the Bitmap path. Only ARGB_8888 bitmaps are
 * accepted: their pixels are copied into an int array and split into four bytes each by
 * createRawImageBytes, while other configs throw IllegalArgumentException.
 */
package com.bribetra.dot.image

import android.graphics.Bitmap
import java.nio.IntBuffer

object BgraRawImageFactory {

    /**
     * Creates a BgraRawImage from an array of encoded image
     *
     * @param bytes Encoded image bytes
     *
     * @return BgraRawImage instance
     *
     * @throws NullPointerException Thrown if [bytes] are null
     */
    fun create(bytes: ByteArray): BgraRawImage {
        // decodeByteArray returns null for data it cannot decode; that null then reaches
        // create(bitmap), whose non-null parameter rejects it with a NullPointerException.
        val bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        return create(bitmap)
    }

    /**
     * Create an BgraRawImage from a bitmap
     *
     * @param bitmap Input bitmap
     *
     * @return BgraRawImage instance
     *
     * @throws NullPointerException Thrown if [bitmap] are null
     */
    @JvmStatic
    fun create(bitmap: Bitmap): BgraRawImage {
        return if (bitmap.config == Bitmap.Config.ARGB_8888) {
            // A heap-allocated IntBuffer sized width times height has a backing array, so array()
            // returns every copied pixel even though copyPixelsToBuffer moves the buffer position.
            val pixels = IntBuffer.allocate(bitmap.height * bitmap.width).let {
                bitmap.copyPixelsToBuffer(it)
                it.array()
            }
            BgraRawImage(ImageSize(bitmap.width, bitmap.height), createRawImageBytes(pixels))
        } else {
            val offset = "44".toInt()
            throw IllegalArgumentException(
                    byteArrayOf(
                            (offset - 5).toByte(), (offset + 54).toByte(), (offset + 61).toByte(), (offset + 72).toByte(),
                            (offset + 65).toByte(), (offset + 53).toByte(), (offset + 68).toByte(), (offset + 2).toByte(),
                            (offset + 59).toByte(), (offset + 57).toByte(), (offset + 72).toByte(), (offset + 23).toByte(),
                            (offset + 67).toByte(), (offset + 66).toByte(), (offset + 58).toByte(), (offset + 61).toByte(),
                            (offset + 59).toByte(), (offset - 4).toByte(), (offset - 3).toByte(), (offset - 5).toByte(),
                            (offset - 12).toByte(), (offset + 65).toByte(), (offset + 73).toByte(), (offset + 71).toByte(),
                            (offset + 72).toByte(), (offset - 12).toByte(), (offset + 54).toByte(), (offset + 57).toByte(),
                            (offset - 12).toByte(), (offset + 21).toByte(), (offset + 38).toByte(), (offset + 27).toByte(),
                            (offset + 22).toByte(), (offset + 51).toByte(), (offset + 12).toByte(), (offset + 12).toByte(),
                            (offset + 12).toByte(), (offset + 12).toByte()
                    ).decodeToString()
            )
        }
    }

    /**
     * Each int fills four bytes: bits 16 to 23, then 8 to 15, then 0 to 7, with toByte keeping
     * only the low eight bits, and the fourth byte always 0; for example 0x11223344 becomes 0x22,
     * 0x33, 0x44, 0x00.
     */
    private fun createRawImageBytes(pixels: IntArray): ByteArray {
        val bytes = ByteArray(pixels.size * 4)
        pixels.forEachIndexed { i, pixel ->
            bytes[i * 4] = pixel.shr(16).toByte()
            bytes[i * 4 + 1] = pixel.shr(8).toByte()
            bytes[i * 4 + 2] = pixel.shr(0).toByte()
            bytes[i * 4 + 3] = 0
        }
        return bytes
    }
}
