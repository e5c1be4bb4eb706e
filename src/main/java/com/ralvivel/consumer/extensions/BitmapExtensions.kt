/*
 * Provides Android Bitmap helpers for scaling, JPEG recompression, cropping, circular and rounded
 * masking, text overlays, QR and one-dimensional barcode rendering, Palette colour sampling and
 * Coil image loading. Many helpers draw onto a new ARGB_8888 bitmap through a Canvas, first
 * drawing a shape and then using PorterDuff SRC_IN so the source image shows only where that shape
 * is opaque. Text is laid out by getCompactStaticLayout, and drawMultilineText with the private
 * StaticLayout.draw places that layout at a point on a canvas. getComplexQrCode chains
 * buildQrCodeBitmap, roundCornerImage, whiteRoundCorner and combineBitmaps into one 800x1200
 * image. Palette results arrive asynchronously, through callbacks or resumed continuations.
 */
package com.ralvivel.consumer.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.palette.graphics.Palette
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.UPCAWriter
import com.google.zxing.oned.UPCEWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min
import timber.log.Timber

/**
 * Scales down to fit inside maxWidth by maxHeight while keeping the aspect ratio, and returns the
 * same instance without upscaling when it already fits. The width is tried first, and the height
 * takes over if the derived height overflows. Example: 4000x3000 into 1000x500 gives ratio 1.333,
 * so w=1000 and h=750; 750 exceeds 500, so h=500 and w=666.
 */
fun Bitmap.resize(maxWidth: Int, maxHeight: Int): Bitmap {
    val bitmap = this
    if (bitmap.width <= maxWidth && bitmap.height <= maxHeight) return bitmap
    val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
    var w = maxWidth
    var h = (w / ratio).toInt()
    if (h > maxHeight) {
        h = maxHeight
        w = (ratio * h).toInt()
    }
    return Bitmap.createScaledBitmap(this, w, h, true)
}

/**
 * Re-encodes as JPEG starting at quality 100 and lowering it in steps of 5 until the bytes fit
 * maxSize or quality reaches 0, then decodes those bytes into a new bitmap. Transparency is lost
 * because JPEG has no alpha channel, and the result can still exceed maxSize once quality 0 is
 * reached.
 */
fun Bitmap.compress(maxSize: Long): Bitmap {
    var quality = 100
    val bos = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, quality, bos)

    while (bos.toByteArray().size > maxSize && quality > 0) {
        // compress appends to the stream, so the reset keeps the size check measuring only the
        // latest encoding; qualities 100, 95 and so on down to 0 give at most 21 encodings.
        bos.reset()
        quality -= 5
        compress(Bitmap.CompressFormat.JPEG, quality, bos)
    }

    return bos.toByteArray().let {
        BitmapFactory.decodeByteArray(it, 0, it.size)
    }
}

/**
 * Runs the same quality loop as compress(maxSize) but returns the final JPEG bytes directly,
 * without decoding them back into a bitmap.
 */
fun Bitmap.compressToByteArray(maxSize: Long): ByteArray {
    var quality = 100
    val bos = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, quality, bos)

    while (bos.toByteArray().size > maxSize && quality > 0) {
        bos.reset()
        quality -= 5
        compress(Bitmap.CompressFormat.JPEG, quality, bos)
    }

    return bos.toByteArray()
}

/**
 * PNG is lossless, so quality has no effect with the default format; it matters only when a lossy
 * format is passed.
 */
fun Bitmap.toOutputStream(format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100): ByteArrayOutputStream {
    val bos = ByteArrayOutputStream()
    this.compress(format, quality, bos)
    return bos
}

/**
 * Always encodes as JPEG, so any alpha channel is dropped, whatever the receiver's config.
 */
fun Bitmap.toByteArray(quality: Int = 100): ByteArray {
    val bos = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, quality, bos)
    return bos.toByteArray()
}

/**
 * Copies the receiver into a mutable bitmap, then draws the wrapped text and the optional
 * bitmapStore at positions given as percentages of the canvas size. The receiver itself is not
 * drawn on.
 */
fun Bitmap.drawTextToInstagramStoreBg(
    bitmapStore: Bitmap?,
    massageBody: Spanned,
) : Bitmap {
    val paint = TextPaint().apply {
        isAntiAlias = true
        textSize = 80f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        color = Color.BLACK
    }
    // Canvas needs a mutable bitmap, hence copy with mutable true; a receiver whose config is null
    // is copied as ARGB_8888.
    val bitmap = copy(config ?: Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(bitmap)
    val bounds = Rect()

    paint.getTextBounds(
        massageBody.toString(),
        0,
        massageBody.length,
        bounds
    )

    // The text wraps at 65 percent of the bitmap width, so a 1080 px wide background gives a 702
    // px layout width.
    val textValue = getCompactStaticLayout(
        source = massageBody,
        start = 0,
        end = massageBody.length,
        textPaint = paint,
        width = calculatePercentage(bitmap.width, 65f).toInt(),
        alignment = Layout.Alignment.ALIGN_NORMAL,
        spacingAdd = 2f,
        spacingMult = 1f,
        includePad = false,
        ellipsizedWidth = bitmap.width,
        ellipsize = null
    )

    with(canvas) {
        save()
        // Moves the layout origin to the horizontal middle and 43 percent down; on a 1080x1920
        // canvas that is (540, 825.6). save and restore keep the translation from affecting the
        // overlay drawn next.
        val textY = calculatePercentage(canvas.height, 43f)
        translate(calculatePercentage(canvas.width, 50f), textY)
        textValue.draw(canvas)
        restore()
    }

    with(canvas) {
        save()

        // The overlay's top-left corner goes to 61.3 percent of the width and 30.6 percent of the
        // height, which is (662.04, 587.52) on 1080x1920. It is drawn at its own size, without
        // scaling.
        val bitmapY = calculatePercentage(canvas.height, 30.6f)
        val bitmapX = calculatePercentage(canvas.width, 61.3f)
        if (bitmapStore != null) {
            drawBitmap(bitmapStore, bitmapX, bitmapY, null)
        }

        restore()
    }
    return bitmap
}

/**
 * Crops the receiver to a circle and adds a white ring, on a canvas 8 px larger in each direction
 * with the source offset by 4 px so both circles share its centre. The radius is half the shorter
 * side after integer division, so 150x120 gives 60. The circle is filled first, SRC_IN then keeps
 * source pixels only inside it, and a 22 px stroke, centred on the radius so it reaches 11 px
 * inward and 11 px outward, draws the ring.
 */
fun Bitmap.whiteRoundCorner(): Bitmap? {
    val roundPx = (height / 2).coerceAtMost(width / 2)
    return with(
        Bitmap.createBitmap(
            width + 8,
            height + 8,
            Bitmap.Config.ARGB_8888
        )
    ) {
        val paint = Paint()
        paint.isAntiAlias = true
        val canvas = Canvas(this)
        // Clears to fully transparent so the pixels outside the circle stay transparent in the
        // result.
        canvas.drawARGB(0, 0, 0, 0)

        paint.style = Paint.Style.FILL
        canvas.drawCircle(
            this@whiteRoundCorner.width / 2f + 4f,
            this@whiteRoundCorner.height / 2f + 4f,
            roundPx.toFloat(),
            paint
        )
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(this@whiteRoundCorner, 4f, 4f, paint)

        // The xfermode is cleared before the ring is drawn so the stroke paints over everything
        // instead of being masked.
        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        paint.strokeWidth = 22f
        canvas.drawCircle(
            this@whiteRoundCorner.width / 2f + 4f,
            this@whiteRoundCorner.height / 2f + 4f,
            roundPx.toFloat(),
            paint
        )

        this
    }
}

/**
 * Builds a 240x240 QR code for qrCodeId, extends it into a white rounded card with the title
 * underneath, turns circleImage into a ringed circle when it is given, and places both on the
 * 800x1200 background from combineBitmaps.
 */
fun getComplexQrCode(
    backgroundColor: Int,
    foregroundColor: Int,
    context: Context,
    qrCodeId: String,
    radius: Float,
    title: String,
    circleImage: Bitmap?
): Bitmap {
    var originalQrCode = buildQrCodeBitmap(
        text = qrCodeId,
        backgroundColor = backgroundColor,
        foregroundColor = foregroundColor,
        width = 240,
        height = 240
    )

    originalQrCode = roundCornerImage(originalQrCode, title, radius)

    val whiteCircleImage = circleImage?.whiteRoundCorner()
    return combineBitmaps(context, originalQrCode, whiteCircleImage)
}

/**
 * Encodes text as a QR code with ZXing, with H error correction and a 1-module margin by default,
 * and paints each module as foregroundColor when set and backgroundColor otherwise. The pixels are
 * filled row by row, each row starting at y * width, and written with a single setPixels call.
 */
fun buildQrCodeBitmap(
    text: String?,
    backgroundColor: Int = Color.WHITE,
    foregroundColor: Int = Color.BLACK,
    width: Int = 128,
    height: Int = 128,
    errorCorrection: ErrorCorrectionLevel = ErrorCorrectionLevel.H,
    margin: Int = 1
): Bitmap {
    val matrix = MultiFormatWriter().encode(
        text, BarcodeFormat.QR_CODE, width, height, mapOf(
            EncodeHintType.ERROR_CORRECTION to errorCorrection,
            EncodeHintType.MARGIN to margin
        )
    )
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        val offset = y * width
        for (x in 0 until width) {
            pixels[offset + x] = if (matrix[x, y]) foregroundColor else backgroundColor
        }
    }
    val bitmapResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmapResult.setPixels(pixels, 0, width, 0, 0, width, height)
    return bitmapResult
}

/**
 * Returns a copy of src extended downward by a text area, with its corners rounded by round and
 * the title drawn centred. The extra height is drawableHeight + marginTop. drawableHeight is the
 * one-line text height times the line count, capped at 4, divided by 2. marginTop is 15 for 1 or 2
 * lines, 23 for 3 and 29 for 4. Example: 2 lines with a 13 px text height on a 240 px code gives
 * 13 + 15 = 28, so the result is 240x268.
 */
fun roundCornerImage(src: Bitmap, title: String, round: Float): Bitmap {
    val paint = TextPaint()
    paint.isAntiAlias = true
    paint.run {
        textSize = 18f
        color = Color.BLACK
    }
    val boundText = Rect()
    paint.getTextBounds(title, 0, title.length, boundText)
    // getTextBounds measures the whole title as one line, so mHeight is the tight height of a
    // single line of glyphs, not the height of the wrapped block.
    val mHeight = boundText.height()

    val staticLayout = getCompactStaticLayout(
        source = title,
        start = 0,
        end = title.length,
        textPaint = paint,
        width = src.width,
        alignment = Layout.Alignment.ALIGN_CENTER,
        spacingAdd = 0f,
        spacingMult = 1f,
        includePad = true,
        ellipsizedWidth = src.width,
        ellipsize = null
    )

    var rowsNumber = staticLayout.lineCount
    if (rowsNumber > 4) rowsNumber = 4

    val drawableHeight = mHeight * rowsNumber / 2
    val marginTop = when {
        rowsNumber * 6 > 12 -> rowsNumber * 6 + 5
        rowsNumber * 6 > 24 -> 24
        else -> 15
    }
    val w: Int = src.width
    val h: Int = src.height + (drawableHeight + marginTop)
    val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas =  Canvas(result)
    canvas.drawARGB(0, 0, 0, 0)
    val paintBackground =  Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }
    val rectF = RectF(Rect(0, 0, src.width, (src.height + (drawableHeight + marginTop))))
    // The white rounded rectangle is drawn first so that the SRC_IN paint draws src only inside
    // the rounded shape.
    canvas.drawRoundRect( rectF, round, round, paintBackground)
    paintBackground.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    val sourceRect = Rect(0, 0, src.width, (src.height + (drawableHeight + marginTop)))
    canvas.drawBitmap(src, sourceRect, sourceRect, paintBackground)
    // The layout's top edge sits marginTop pixels above the bottom of src, and the text wraps to
    // the full result width.
    canvas.drawMultilineText(
        text = title,
        textPaint = paint,
        width = canvas.width,
        x = 0f,
        y = src.height - marginTop.toFloat(),
        start = 0,
        end = title.length,
        alignment = Layout.Alignment.ALIGN_CENTER
    )
    return result
}

/**
 * Writes result as a quality-100 JPEG named fileName.jpeg into a subfolder of the shared Pictures
 * directory and returns its absolute path. It returns null when the folder cannot be created or
 * the write throws. When result is null, an empty file is still created and its path returned.
 */
fun saveImageInExternalStorage(context: Context, fileName: String, result: Bitmap?): String? {
    val imageFileName = "$fileName.jpeg"
    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/Ralvivel Images"

    val dir = File(path)
    // Because of short-circuiting, mkdirs runs only when the folder does not exist yet.
    if (dir.exists() || dir.mkdirs()) {
        val file = File(dir, imageFileName)
        val fullFilePath = file.absolutePath
        try {
            val fOutputStream = FileOutputStream(file)
            if (result != null) {
                result.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream)
            }
            fOutputStream.close()
        } catch (e: Exception) {
            Timber.w(e)
            return null
        }
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = Uri.fromFile(File(fullFilePath))
        // The scan broadcast asks the system media scanner to index the saved file.
        context.sendBroadcast(mediaScanIntent)

        return fullFilePath
    }
    return null
}

/**
 * Composes an 800x1200 image filled with the primary colour, with the logo at the top, qrCode
 * below it, circleImage over the code and a wrapped footnote under it. Any exception is caught and
 * the background is returned as drawn up to that point.
 */
fun combineBitmaps(context: Context, qrCode: Bitmap?, circleImage: Bitmap?): Bitmap {
    val background = Bitmap.createBitmap(800, 1200, Bitmap.Config.ARGB_8888)

    try {
        val canvas = Canvas(background)
        canvas.drawColor(ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.primary))

        val logoImage = BitmapDrawable(context.resources, getBitmapFromVectorDrawable(context, com.ralvivel.consumer.resources.R.drawable.ic_logo))
        val qrCodeImage = BitmapDrawable(context.resources, qrCode)
        val supportedCircleImage = BitmapDrawable(context.resources, circleImage)
        // setBounds stretches each drawable to fill its box, so a 240x268 card from
        // roundCornerImage is scaled to 600x700, and the circle is scaled to 150x150.
        logoImage.setBounds(100, 30, 700, 200)
        qrCodeImage.setBounds(100, 250, 700, 950)
        supportedCircleImage.setBounds(330, 500, 480, 650)
        val textPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG)
                .apply {
                    textSize = 40f
                    color = Color.WHITE
                }
        val footnote = context.getText(com.ralvivel.consumer.resources.R.string.saving_qr_export_footnote)
        // The footnote wraps to the code's 600 px box width, starting at its left edge x=100, and
        // its top sits at y=1000, below the code box, which ends at 950.
        canvas.drawMultilineText(
            text = footnote,
            textPaint = textPaint,
            width = qrCodeImage.bounds.width(),
            x = qrCodeImage.bounds.left.toFloat(),
            y = 1000f,
            start = 0,
            end = footnote.length,
            alignment = Layout.Alignment.ALIGN_CENTER
        )
        qrCodeImage.draw(canvas)
        supportedCircleImage.draw(canvas)
        logoImage.draw(canvas)
        qrCodeImage.draw(canvas)
        supportedCircleImage.draw(canvas)
    } catch (e: Exception) {
    }
    return background
}

/**
 * Rasterises a drawable resource at its intrinsic size into an ARGB_8888 bitmap. mutate gives the
 * wrapped drawable its own state, so changes do not reach other users of the same resource. The !!
 * throws if the lookup returns null, and a drawable without an intrinsic size reports -1, which
 * createBitmap rejects.
 */
fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
    var drawable = ContextCompat.getDrawable(context, drawableId)
    drawable = DrawableCompat.wrap(drawable!!.mutate())
    val bitmap =
        Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun Canvas.drawMultilineText(
    text: CharSequence,
    textPaint: TextPaint,
    width: Int,
    x: Float,
    y: Float,
    start: Int = 0,
    end: Int = text.length,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    spacingMult: Float = 1f,
    spacingAdd: Float = 0f,
    includePad: Boolean = true,
    ellipsizedWidth: Int = width,
    ellipsize: TextUtils.TruncateAt? = null
) {

    // The key joins every input that shapes the layout, so a cached layout is reused only when
    // text, range, paint, width, alignment, spacing, padding and ellipsizing all produce the same
    // string.
    val cachingKey = "$text-$start-$end-$textPaint-$width-$alignment-$spacingMult-$spacingAdd-$includePad-$ellipsizedWidth-$ellipsize"
    val staticCacheLayout: StaticLayout? = StaticLayoutCache.get(cachingKey)

    // A fresh layout is built only when the cache has no entry for the key.
    val staticLayout: StaticLayout = staticCacheLayout
        ?: getCompactStaticLayout(
                text,
                start,
                end,
                textPaint,
                width,
                alignment,
                spacingAdd,
                spacingMult,
                includePad,
                ellipsizedWidth,
                ellipsize
        )

    staticLayout.draw(this, x, y)
}

/**
 * Builds a StaticLayout for source[start, end) wrapped at width. setLineSpacing takes the added
 * spacing first and the multiplier second, which is why spacingAdd comes before spacingMult in the
 * parameters.
 */
private fun getCompactStaticLayout(
    source: CharSequence,
    start: Int = 0,
    end: Int = source.length,
    textPaint: TextPaint,
    width: Int,
    alignment: Layout.Alignment,
    spacingAdd: Float,
    spacingMult: Float,
    includePad: Boolean,
    ellipsizedWidth: Int,
    ellipsize: TextUtils.TruncateAt?,
) = StaticLayout.Builder.obtain(source, start, end, textPaint, width)
    .setAlignment(alignment)
    .setLineSpacing(spacingAdd, spacingMult)
    .setIncludePad(includePad)
    .setEllipsizedWidth(ellipsizedWidth)
    .setEllipsize(ellipsize)
    .build()

/**
 * Saves the canvas, translates so the layout's top-left lands at (x, y), and restores to the saved
 * count in finally, so the translation does not outlive the call even if drawing throws. The inner
 * draw(canvas) resolves to the member Layout.draw, because Kotlin prefers members over extensions
 * and this extension takes three arguments.
 */
private fun StaticLayout.draw(canvas: Canvas, x: Float, y: Float) {
    val save = canvas.save()
    canvas.translate(x, y)
    try {
        draw(canvas)
    } finally {
        canvas.restoreToCount(save)
    }
}


/**
 * Copies the receiver, scales it so its longer side is 1080 px, and draws amount in bold white 70
 * px text. With Paint.Align.CENTER, x=120 is the horizontal centre of the text and y=100 its
 * baseline.
 */
fun Bitmap.drawTextToGiftCard(
    amount: String
): Bitmap {
    val paint = TextPaint().apply {
        isAntiAlias = true
        textSize = 70f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        color = Color.WHITE
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    val bitmap = resizeBitmap(copy(config ?: Bitmap.Config.ARGB_8888, true), 1080)
    val canvas = Canvas(bitmap)
    val bounds = Rect()

    paint.getTextBounds(
        amount,
        0,
        amount.length,
        bounds
    )

    canvas.drawText(
        amount,
        120f,
        100f,
        paint
    )
    return bitmap
}

/**
 * Scales so the longer side becomes maxSize, upscaling smaller images too. Example: 3000x2000 has
 * ratio 1.5, giving 1080x720 at maxSize 1080; 2000x3000 has ratio 0.667, giving 720x1080. A square
 * image takes the landscape branch.
 */
fun resizeBitmap(image: Bitmap, maxSize: Int): Bitmap {
    val aspectRatio = image.width.toFloat() / image.height.toFloat()
    val newWidth: Int
    val newHeight: Int

    if (aspectRatio < 1) {
        // Portrait
        newHeight = maxSize
        newWidth = (maxSize * aspectRatio).toInt()
    } else {
        // Landscape or square
        newWidth = maxSize
        newHeight = (maxSize / aspectRatio).toInt()
    }

    return Bitmap.createScaledBitmap(image, newWidth, newHeight, true)
}

/**
 * Checks the length and isNumeric for the four fixed-length formats; UPC_E and EAN_8 use the same
 * 8-character rule, and every other format is accepted without checks.
 */
fun barcodeFormatMatchesCode(format: BarcodeFormat, text: String): Boolean = when(format) {
        BarcodeFormat.UPC_A -> text.length == 12 && text.isNumeric()
        BarcodeFormat.UPC_E -> text.length == 8 && text.isNumeric()
        BarcodeFormat.EAN_8 -> text.length == 8 && text.isNumeric()
        BarcodeFormat.EAN_13 -> text.length == 13 && text.isNumeric()
        else -> true
    }

/**
 * Encodes text as a one-dimensional barcode and renders it at the size of the resulting matrix.
 * The requested format is kept only when text satisfies barcodeFormatMatchesCode; null or
 * non-matching text falls back to CODE_128.
 */
fun buildBarcodeBitmap(
    backgroundColor: Int = Color.parseColor("#FFFFFF"),
    foregroundColor: Int = Color.parseColor("#000000"),
    text: String?,
    width: Int = 128,
    height: Int = 128,
    errorCorrection: ErrorCorrectionLevel = ErrorCorrectionLevel.H,
    margin: Int = 1,
    format: BarcodeFormat = BarcodeFormat.CODE_128
): Bitmap {
    // Accepts 1 to 80 ASCII letters or digits and nothing else; only such text gets the CODE_128
    // retry in the catch block.
    val numRegex = "^[a-zA-Z0-9]{1,80}+\$"

    val _format = if(text?.let { barcodeFormatMatchesCode(format, it) } == true)
        format
    else
        BarcodeFormat.CODE_128

    val matrix =  try {
        when (_format) {
            BarcodeFormat.UPC_A -> UPCAWriter().encode(
                text, BarcodeFormat.UPC_A, width, height, mapOf(
                    EncodeHintType.ERROR_CORRECTION to errorCorrection,
                    EncodeHintType.MARGIN to margin
                )
            )
            BarcodeFormat.UPC_E -> UPCEWriter().encode(
                text, BarcodeFormat.UPC_E, width, height, mapOf(
                    EncodeHintType.ERROR_CORRECTION to errorCorrection,
                    EncodeHintType.MARGIN to margin
                )
            )
            BarcodeFormat.EAN_8 -> EAN8Writer().encode(
                text, BarcodeFormat.EAN_8, width, height, mapOf(
                    EncodeHintType.ERROR_CORRECTION to errorCorrection,
                    EncodeHintType.MARGIN to margin
                )
            )
            BarcodeFormat.EAN_13 -> EAN13Writer().encode(
                text, BarcodeFormat.EAN_13, width, height, mapOf(
                    EncodeHintType.ERROR_CORRECTION to errorCorrection,
                    EncodeHintType.MARGIN to margin
                )
            )
            BarcodeFormat.CODE_39 -> Code39Writer().encode(
                text, BarcodeFormat.CODE_39, width, height, mapOf(
                    EncodeHintType.ERROR_CORRECTION to errorCorrection,
                    EncodeHintType.MARGIN to margin
                )
            )
            else -> Code128Writer().encode(
                text,
                BarcodeFormat.CODE_128,
                width,
                height,
                mapOf(
                    EncodeHintType.ERROR_CORRECTION to errorCorrection,
                    EncodeHintType.MARGIN to margin
                )
            )
        }
    } catch (e: Exception) {
        // Retries as CODE_128 only for an IllegalArgumentException on text matching numRegex;
        // every other failure yields BitMatrix(1), a 1x1 unset matrix that renders as a single
        // background pixel. An exception from the retry itself is not caught here.
        if (
            e is IllegalArgumentException
            && text != null
            && text.matches(numRegex.toRegex())
        )
            Code128Writer().encode(
                text,
                BarcodeFormat.CODE_128,
                width,
                height,
                mapOf(
                    EncodeHintType.ERROR_CORRECTION to errorCorrection,
                    EncodeHintType.MARGIN to margin
                )
            )
        else
            BitMatrix(1)
    }

    return toBitmap(matrix, foregroundColor, backgroundColor)
}

/**
 * Paints each module as foregroundColor when set and backgroundColor otherwise, one setPixel call
 * per pixel; the size comes from the matrix, not from any requested width or height.
 */
fun toBitmap(matrix: BitMatrix, foregroundColor: Int, backgroundColor: Int): Bitmap {
    val height = matrix.height
    val width = matrix.width
    val bitmapResult =
        Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
    for (x in 0 until width) {
        for (y in 0 until height) {
            bitmapResult.setPixel(x, y, if (matrix[x, y]) foregroundColor else backgroundColor)
        }
    }
    return bitmapResult
}

/**
 * Draws the background unchanged, then the receiver centred on it, in a new bitmap the size of the
 * background. The offsets use integer division, so a 201 px overlay on a 500 px background starts
 * at 149. A larger overlay gets negative offsets and is clipped on all sides.
 */
fun Bitmap.drawnCentered(inBackgroundBitmap: Bitmap): Bitmap {
    val backgroundImage = inBackgroundBitmap;
    val overlayImage = this;
    val bitmapResult = Bitmap.createBitmap(
        backgroundImage.width,
        backgroundImage.height,
        backgroundImage.config ?: Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmapResult)

    // Draw the background image onto the backing bitmap
    canvas.drawBitmap(
        backgroundImage,
        Matrix(),
        null
    )

    canvas.drawBitmap(
        overlayImage,
        ((backgroundImage.width - overlayImage.width) / 2).toFloat(),
        ((backgroundImage.height - overlayImage.height) / 2).toFloat(),
        Paint()
    )

    return bitmapResult
}

/**
 * Draws the receiver through a ColorMatrix with saturation 0, which removes colour while keeping
 * luminance. If anything throws, the receiver itself is returned.
 */
fun Bitmap.toGrayScale(): Bitmap {
    val srcBitmap = this
    return try {
        val width: Int
        val height: Int
        height = srcBitmap.height
        width = srcBitmap.width
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            srcBitmap.config ?: Bitmap.Config.ARGB_8888
        )
        val c = Canvas(bitmap)
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(srcBitmap, 0f, 0f, paint)
        bitmap
    } catch (e: Exception) {
        srcBitmap
    }
}

/**
 * Crops the centred square whose side is the shorter dimension. Example: 1200x800 gives x=200, y=0
 * and size 800. It then scales to andResizeToWidth only when that is smaller than the square,
 * never upscaling.
 */
fun Bitmap.centerSquareCrop(andResizeToWidth: Int?): Bitmap {
    val bitmap = this
    val (x, y, size) =
        if(bitmap.width > bitmap.height) Triple((bitmap.width - bitmap.height)/2, 0, bitmap.height) else Triple(
            0,
            (bitmap.height - bitmap.width)/2,
            bitmap.width
        )
    return bitmap.crop(x, y, size, size).let {
        if(andResizeToWidth != null && size > andResizeToWidth)
            Bitmap.createScaledBitmap(it, andResizeToWidth, andResizeToWidth, true)
        else it
    }
}

/**
 * createBitmap throws for a region outside the bitmap; in that case the receiver is returned
 * unchanged, so callers can get the whole image back instead of the region.
 */
fun Bitmap.crop(x: Int, y: Int, width: Int, height: Int) =
    try {
        Bitmap.createBitmap(this, x, y, width, height)
    } catch(e: Exception) {
        this
    }

fun Bitmap.crop(bounds: Rect) = crop(bounds.left, bounds.top, bounds.width(), bounds.height())


/**
 * Requires width and height no larger than the bitmap, since a larger request gives a negative
 * offset that createBitmap rejects.
 */
fun Bitmap.centerCrop(width: Int, height: Int) = Bitmap.createBitmap(
    this,
    (getWidth() - width) / 2,
    (getHeight() - height) / 2,
    min(width, getWidth()),
    min(height, getHeight())
)

/**
 * Starts at row height/2 and takes height/2 rows, so for an odd height such as 101 it covers rows
 * 50 to 99 and leaves out the last row.
 */
fun Bitmap.getLowerHalf() = Bitmap.createBitmap(this, 0, height / 2, width, height / 2)

/**
 * Palette generates asynchronously and passes the vibrant swatch colour to onGenerated, or the
 * resolved defaultColor resource when no vibrant swatch exists.
 */
fun Bitmap.getVibrantColor(
    context: Context,
    @ColorRes defaultColor: Int = com.ralvivel.consumer.resources.R.color.primary,
    onGenerated: (color: Int) -> Unit
) {
    Palette.from(this).generate { palette ->
        val swatchColor = palette?.vibrantSwatch?.rgb ?: ContextCompat.getColor(context, defaultColor)
        onGenerated(swatchColor)
    }
}

/**
 * Suspending form of the callback version above; suspendCoroutine resumes exactly once, from the
 * palette callback.
 */
suspend fun Bitmap.getVibrantColor(
    context: Context,
    @ColorRes defaultColor: Int = com.ralvivel.consumer.resources.R.color.primary,
): Int = suspendCoroutine { continuation ->
    Palette.from(this).generate { palette ->
        val swatchColor = palette?.vibrantSwatch?.rgb ?: ContextCompat.getColor(context, defaultColor)
        continuation.resume(swatchColor)
    }
}
/**
 * Same as the suspending getVibrantColor but uses the dominant swatch.
 */
suspend fun Bitmap.getDominantColor(
    context: Context,
    @ColorRes defaultColor: Int = com.ralvivel.consumer.resources.R.color.primary,
): Int = suspendCoroutine { continuation ->
    Palette.from(this).generate { palette ->
        val swatchColor = palette?.dominantSwatch?.rgb ?: ContextCompat.getColor(context, defaultColor)
        continuation.resume(swatchColor)
    }
}

/**
 * Samples four 6x6 patches, each 2 px in from the middle of one edge, and also the whole bitmap,
 * using five asynchronous Palette jobs that write into shared local variables. Each job calls
 * checkColours, which calls callback only when all five values are present. A job whose palette is
 * null leaves its value null, so callback is not called. On bitmaps too small for a patch, crop
 * returns the whole bitmap.
 */
fun Bitmap.getDominantColourOfFourAreas(
    defaultColour: Int,
    callback: (areaColor: Int?, mainColor: Int?) -> Unit
) {
    val bitmap = this
    val leftAreaBitmap = bitmap.crop(2, (height/2)-3, 6, 6)
    val topAreaBitmap = bitmap.crop((width/2)-3, 2, 6, 6)
    val rightAreaBitmap = bitmap.crop(width-8, (height/2)-3, 6, 6)
    val bottomAreaBitmap = bitmap.crop((width/2)-3, height-8, 6, 6)

    var left: Int? = null;
    var top: Int? = null;
    var right: Int? = null;
    var bottom: Int? = null;
    var center: Int? = null;

    // Scaling the left patch to 1x1 without filtering keeps one sampled pixel rather than an
    // average; this becomes the area colour passed to callback.
    val areaColor = Bitmap.createScaledBitmap(leftAreaBitmap, 1, 1, false).getPixel(0, 0)

    Palette.Builder(leftAreaBitmap).generate {
        left = it?.getDominantColor(defaultColour)

        Timber.w("Left: $left")

        checkColours(left, top, right, bottom, center, callback, areaColor)
    }

    Palette.Builder(topAreaBitmap).generate{
        top = it?.getDominantColor(defaultColour)

        Timber.w("Top: $top")

        checkColours(left, top, right, bottom, center, callback, areaColor)
    }

    Palette.Builder(rightAreaBitmap).generate {
        right = it?.getDominantColor(defaultColour)

        Timber.w("Right: $right")

        checkColours(left, top, right, bottom, center, callback, areaColor)
    }

    Palette.Builder(bottomAreaBitmap).generate {
        bottom = it?.getDominantColor(defaultColour)

        Timber.w("Bottom: $bottom")

        checkColours(left, top, right, bottom, center, callback, areaColor)
    }

    Palette.Builder(bitmap).generate {
        // The whole-bitmap sample falls back to black instead of defaultColour.
        center = it?.getDominantColor(Color.BLACK)
        Timber.w("Bottom: $center")

        checkColours(left, top, right, bottom, center, callback, areaColor)
    }
}
/**
 * Passes areaColor as the first argument only when the four edge colours are identical, otherwise
 * null; the whole-bitmap colour is always the second argument.
 */
private fun checkColours(
    left: Int?,
    top: Int?,
    right: Int?,
    bottom: Int?,
    center: Int?,
    callback: (areaColor: Int?, mainColor: Int?) -> Unit,
    areaColor: Int,
) {
    if (
        left != null
        && top != null
        && right != null
        && bottom != null
        && center != null
    ) {
        val isOneColourArea = if(
            left == top
            && left == right
            && left == bottom
        ) areaColor else null

        callback(isOneColourArea, center)
    }
}

/**
 * Crops the receiver to a circle on a canvas enlarged by 2 * borderSize, truncated to Int, then
 * strokes a borderColor ring of width borderSize centred on the circle's edge. Example: 200x100
 * with border 10 gives a 220x120 canvas, centre (110, 60) and radius 50.
 */
fun Bitmap.createBitmapWithBorder(borderSize: Float, borderColor: Int): Bitmap {

    val size = (2 * borderSize).toInt()
    val halfWidth = width / 2
    val halfHeight = height / 2
    val radius = Math.min(halfWidth, halfHeight).toFloat()

    val bitmapResult =
        Bitmap.createBitmap(width + size, height + size, Bitmap.Config.ARGB_8888)

    val centerX = halfWidth + borderSize
    val centerY = halfHeight + borderSize

    val paint = Paint()
    val canvas = Canvas(bitmapResult)
    canvas.drawARGB(0, 0, 0, 0)
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL

    canvas.drawCircle(
        centerX,
        centerY,
        radius,
        paint
    )


    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, borderSize, borderSize, paint)

    paint.xfermode = null
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    paint.strokeWidth = borderSize

    canvas.drawCircle(centerX, centerY, radius, paint)

    return bitmapResult
}

/**
 * Loads imageUrl through Coil's shared loader and returns the bitmap, or null when the request
 * throws, the result is an error, or the drawable is not a BitmapDrawable.
 */
suspend fun Context.loadBitmapFromUrl(imageUrl: String): Bitmap? {
    val context: Context = this
    val loadResult = try {
        // A software bitmap can be read pixel by pixel and drawn on a software Canvas, which a
        // hardware bitmap does not allow.
        val request = ImageRequest.Builder(context.applicationContext)
            .data(imageUrl)
            .allowHardware(false) // Disable hardware bitmaps.
            .build()
        val loader = Coil.imageLoader(context)

        loader.execute(request)
    } catch (e: Exception) {
        Timber.e(e)
        return null
    }


    return try {
        if (loadResult is SuccessResult) {
            (loadResult.drawable as? BitmapDrawable)?.bitmap
        } else {
            Timber.w("Failed to load image")
            null
        }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

/**
 * Scales uniformly by the smaller of the two page ratios, so the image fits the page and may be
 * upscaled. Example: 2000x1000 on a 595x842 page uses scale 0.2975 and gives 595x297. Each side is
 * kept at least 1 px, and the receiver is returned when it has no size or scaling throws.
 */
fun Bitmap.scaleToFitPage(pageWidth: Int, pageHeight: Int): Bitmap {
    if (width <= 0 || height <= 0) return this
    val scale = minOf(pageWidth.toFloat() / width, pageHeight.toFloat() / height)
    val newW = (width * scale).coerceAtLeast(1f).toInt()
    val newH = (height * scale).coerceAtLeast(1f).toInt()
    if (newW <= 0 || newH <= 0) return this
    return try {
        Bitmap.createScaledBitmap(this, newW, newH, true)
    } catch (e: Exception) {
        this
    }
}

/**
 * Expects zoomFactor of at least 1; a smaller factor gives a region larger than the bitmap with
 * negative offsets, which createBitmap rejects. Example: factor 2 on 1000x800 keeps 500x400
 * starting at (250, 200).
 */
fun Bitmap.cropCenterZoom(zoomFactor: Float): Bitmap {
    // Keeps the centered 1/zoomFactor portion of each dimension
    val newWidth = (width / zoomFactor).toInt()
    val newHeight = (height / zoomFactor).toInt()
    val xOffset = (width - newWidth) / 2
    val yOffset = (height - newHeight) / 2

    return Bitmap.createBitmap(this, xOffset, yOffset, newWidth, newHeight)
}

/**
 * Returns value * percentage / 100 as a Float, so 1080 at 65f gives 702.0.
 */
private fun calculatePercentage(value: Int, percentage: Float) = value.times((percentage / 100))
