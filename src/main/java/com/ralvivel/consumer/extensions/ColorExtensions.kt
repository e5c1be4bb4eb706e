/*
 * Darkens a color by blending it 30% toward black. Picks a status bar style from weighted
 * luminance.
 */
package com.ralvivel.consumer.extensions

import android.graphics.Color
import androidx.core.graphics.ColorUtils

fun Int.darken(): Int = ColorUtils.blendARGB(this, Color.BLACK, 0.3f)

fun Int.shouldUseLightStatusBar(): Boolean {
    val luminance: Double =
        (0.2126 * (Color.red(this) / 255.0) + 0.7152 * (Color.green(this) / 255.0) + 0.0722 * (Color.blue(this) / 255.0))
    // A luminance at or below 0.5 returns true; for example, pure blue gives 0.0722.
    return luminance <= 0.50
}
