/*
 * Recolours a Drawable by removing its saturation, by tinting a wrapped drawable, or by overlaying
 * a colour with SRC_ATOP, and renders any Drawable into a Bitmap.
 */
package com.ralvivel.consumer.extensions

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.setBlackAndWhiteFilter() {
    val matrix = ColorMatrix()
    matrix.setSaturation(0f)
    colorFilter = ColorMatrixColorFilter(matrix)
}

fun Drawable.setColor(@ColorInt color: Int): Drawable =
    DrawableCompat.wrap(this).also { DrawableCompat.setTint(it, color) }

fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        return bitmap
    }
    // Intrinsic size must be positive, so a drawable that reports -1, such as a ColorDrawable,
    // makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds match the bitmap, so the whole drawable is scaled into it.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

fun Drawable.setColorOverlay(color: Int) {
    // mutate keeps the filter off other drawables that share this one's constant state.
    mutate()
    // BlendModeColorFilter exists from API 29, and older versions use the PorterDuff overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
