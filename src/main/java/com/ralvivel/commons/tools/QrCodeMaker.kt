/*
 * Turns text into a QR code bitmap and can frame it with a white margin and a centred,
 * ring-bordered logo. buildQrCodeBitmap encodes the text with ZXing. qrCodeWithLogo takes that
 * bitmap and lays the logo over its middle, calling addBorderToCircularBitmap to add the ring
 * first.
 */
package com.ralvivel.commons.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

fun buildQrCodeBitmap(
    text: String?,
    size: Int = 240,
    foregroundColor: Int = Color.BLACK,
    backgroundColor: Int = Color.WHITE,
): Bitmap? {
    return try {
        val hints = object : HashMap<EncodeHintType, Any>() {
            init {
                // This is the highest error correction level, which recovers roughly 30% of
                // damaged modules and so leaves room for the logo drawn over the centre.
                put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
                // Keeps a quiet zone one module wide around the code.
                put(EncodeHintType.MARGIN, 1)
            }
        }
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            val offset = y * size
            for (x in 0 until size) {
                // Copies row by row: pixel (x, y) goes to y * size + x, which matches the stride
                // of size that setPixels uses below.
                pixels[offset + x] = if (matrix.get(x, y)) foregroundColor else backgroundColor
            }
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        bitmap
    } catch (e: WriterException) {
        e.printStackTrace()
        // An encoding failure yields null, and loadQrCodeImage passes it on as an empty image.
        null
    }
}

fun qrCodeWithLogo(qrCode: Bitmap, logo: Bitmap?): Bitmap {
    return try {
        // Enlarge the canvas by 10% to leave a 5% margin around the code
        val bitmap = Bitmap.createBitmap(
            (qrCode.width * 1.1).toInt(),
            (qrCode.height * 1.1).toInt(),
            qrCode.config ?: Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val width = canvas.width
        val height = canvas.height
        canvas.drawBitmap(qrCode, (qrCode.width * 0.05).toFloat(), (qrCode.height * 0.05).toFloat(), null)
        if (logo != null) {
            // With a 240px code the canvas is 264px and the code sits at offset 12. The logo is
            // then scaled to 52 by 52 and placed at 106, 106.
            val scaledLogo = Bitmap.createScaledBitmap(
                addBorderToCircularBitmap(logo, 36, Color.WHITE),
                width / 5,
                height / 5,
                true
            )
            canvas.drawBitmap(
                scaledLogo,
                ((width - scaledLogo.width) / 2).toFloat(),
                ((height - scaledLogo.height) / 2).toFloat(),
                null
            )
        }
        bitmap
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure while drawing the frame falls back to the bare code, with no margin or logo.
        qrCode
    }
}

private fun addBorderToCircularBitmap(srcBitmap: Bitmap, borderWidth: Int, borderColor: Int): Bitmap {
    // The side of the square comes from the width alone.
    val size = srcBitmap.width + borderWidth * 2
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val border = borderWidth.toFloat()
    canvas.drawBitmap(srcBitmap, border, border, null)
    val paint = Paint().apply {
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = border
        isAntiAlias = true
    }
    // The radius is half the side minus half the stroke, so the stroke's outer edge meets the
    // bitmap edge. A 200px logo with a 36px border gives side 272 and radius 118, so the ring is
    // stroked from 100 to 136 from the centre.
    canvas.drawCircle(
        (canvas.width / 2).toFloat(),
        (canvas.width / 2).toFloat(),
        (canvas.width / 2 - borderWidth / 2).toFloat(),
        paint
    )
    return bitmap
}
