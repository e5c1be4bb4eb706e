/*
 * Builds ARGB_8888 Bitmaps from BgrRawImage or BgraRawImage data. Each public create allocates a
 * bitmap of the image size, packs the bytes into one int per pixel with alpha fixed at 0xFF, wraps
 * the ints in an IntBuffer and copies them in. The three-byte and four-byte paths differ only in
 * stride; the fourth byte of each BGRA pixel is not read.
 */
package com.bribetra.dot.image

import android.graphics.Bitmap
import java.nio.Buffer
import java.nio.IntBuffer

object BitmapFactory {

    @JvmStatic
    fun create(image: BgrRawImage): Bitmap =
        Bitmap.createBitmap(image.size.width, image.size.height, Bitmap.Config.ARGB_8888).also {
            it.copyPixelsFromBuffer(createBufferFromRgbBytes(image.bytes))
        }

    private fun createBitmapPixelsFromRgbBytes(bytes: ByteArray): IntArray {
        val pixels = IntArray(bytes.size / 3)
        for (i in bytes.indices step 3) {
            // Masking with 255 undoes sign extension, so byte -56 becomes 200; bytes 10, 20, 30
            // pack to 0xFF0A141E.
            val red = bytes[i].toInt().and(255)
            val green = bytes[i + 1].toInt().and(255)
            val blue = bytes[i + 2].toInt().and(255)

            pixels[i / 3] = 0xFF000000.toInt() or (red shl 16) or (green shl 8) or (blue shl 0)
        }
        return pixels
    }

    private fun createBitmapPixelsFromRgbaBytes( bytes: ByteArray): IntArray {
        val pixels = IntArray(bytes.size / 4)
        // Steps by four; bytes.size is a multiple of four by BgraRawImage's init check.
        for (i in bytes.indices step 4) {
            val red = bytes[i].toInt().and(255)
            val green = bytes[i + 1].toInt().and(255)
            val blue = bytes[i + 2].toInt().and(255)
            pixels[i / 4] = 0xFF000000.toInt() or (red shl 16) or (green shl 8) or (blue shl 0)
        }
        return pixels
    }

    private fun createBufferFromRgbBytes(bytes: ByteArray): Buffer =
            IntBuffer.wrap(
                    createBitmapPixelsFromRgbBytes(
                            bytes
                    )
            )

    private fun createBufferFromRgbaBytes(bytes: ByteArray): Buffer =
            IntBuffer.wrap(
                    createBitmapPixelsFromRgbaBytes(
                            bytes
                    )
            )

    @JvmStatic
    fun create(image: BgraRawImage): Bitmap =
            Bitmap.createBitmap(image.size.width, image.size.height, Bitmap.Config.ARGB_8888).also {
                it.copyPixelsFromBuffer(createBufferFromRgbaBytes(image.bytes))
            }
}
