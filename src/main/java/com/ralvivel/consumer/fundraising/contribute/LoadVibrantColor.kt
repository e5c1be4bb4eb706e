package com.ralvivel.consumer.fundraising.contribute

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import coil.compose.AsyncImagePainter
import com.ralvivel.consumer.composables.toColor
import com.ralvivel.consumer.extensions.getVibrantColor

// Falls back to the error color when the loaded image is not backed by a bitmap.
suspend fun loadVibrantColor(
    success: AsyncImagePainter.State.Success,
    context: Context,
    errorColor: Color,
    vibrantColor: MutableState<Color>,
) {
    // Only a BitmapDrawable exposes a bitmap; other drawable types give null and take the error
    // color.
    val bitmap = (success.result.drawable as? BitmapDrawable)?.bitmap
    val color =
        if (bitmap != null) {
            bitmap.getVibrantColor(context).toColor()
        } else {
            errorColor
        }

    // Set once, after the color is chosen.
    vibrantColor.value = color
}
