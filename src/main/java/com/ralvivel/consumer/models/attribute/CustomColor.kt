/*
 * Maps any ARGB color onto the nearest entry of a fixed palette of color resources.
 * findClosestPaletteColorTo resolves each resource against the given context's theme and wraps it
 * in PaletteColor. It then keeps the palette color with the smallest squared ARGB distance,
 * provided that distance is at most 200. If no palette entry qualifies, the original color comes
 * back, except that colors near black become dark grey and colors near white become light grey.
 */
package com.ralvivel.consumer.models.attribute

import android.content.Context
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.alpha
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import com.ralvivel.consumer.extensions.toHexColor
import com.ralvivel.consumer.resources.R
import timber.log.Timber

object CustomColor {
    /**
     * Holds resource ids, not color values; each call resolves them, so theme-dependent colors
     * follow the context passed in.
     */
    val colorList: List<Int> by lazy {
        listOf(
            R.color.custom_color_1,
            R.color.custom_color_2,
            R.color.custom_color_3,
            R.color.custom_color_4,
            R.color.custom_color_5,
            R.color.custom_color_6,
            R.color.custom_color_7,
            R.color.custom_color_8,
            R.color.custom_color_9,
            R.color.custom_color_10,
            R.color.custom_color_11,
            R.color.custom_color_12,
            R.color.custom_color_14,
            R.color.custom_color_15,
            R.color.custom_color_16,
            R.color.custom_color_17,
            R.color.custom_color_18,
            R.color.custom_color_19,
            R.color.custom_color_20,
        )
    }

    fun findClosestPaletteColorTo(originalColor: Int, context: Context): Int =
        colorList
            .map {
                PaletteColor(
                    ResourcesCompat.getColor(context.resources, it, context.theme),
                )
            }.fold(Int.MAX_VALUE to originalColor) { (distance, current), paletteColor ->
                val newDistance = paletteColor.distanceTo(originalColor)
                Timber.w("Current color: #${paletteColor.asInt().toHexColor()} distance: $newDistance original: #${originalColor.toHexColor()}")
                // A strict less-than means that on a tie the earlier palette entry wins; the
                // Int.MAX_VALUE seed lets the first entry within 200 take over.
                if (newDistance <= 200 && newDistance < distance) {
                    newDistance to paletteColor.asInt()
                } else {
                    distance to current
                }
            }.run {
                // This equals originalColor when nothing matched, and also when originalColor is
                // itself a palette entry, so the grey checks below run then too.
                var destinationColor = second

                // no palette color matched: replace colors close to black or white with grey
                if (destinationColor == originalColor) {
                    val black: Int = PaletteColor(Color.BLACK).distanceTo(destinationColor)
                    // Alpha counts in the distance, so a translucent near-black differs from
                    // opaque BLACK and can miss this check.
                    if (black < 200) {
                        destinationColor = Color.DKGRAY
                    }
                    if (PaletteColor(Color.WHITE).distanceTo(destinationColor) < 200) {
                        destinationColor = Color.LTGRAY
                    }
                }

                destinationColor
            }

    /**
     * Splits one color into its four channels once, so distanceTo compares them with another
     * color's channels.
     */
    private class PaletteColor(
        private val color: Int,
    ) {
        private val alpha = color.alpha
        private val red = color.red
        private val green = color.green
        private val blue = color.blue

        /**
         * Squared distance over alpha, red, green and blue, each 0..255. The result is at most 4 *
         * 255² = 260100, so it fits in Int. Example: every channel off by 7 gives 4 * 49 = 196,
         * within the 200 threshold.
         */
        fun distanceTo(otherColor: Int): Int {
            val dA = alpha - otherColor.alpha
            val dR = red - otherColor.red
            val dG = green - otherColor.green
            val dB = blue - otherColor.blue
            return dA * dA + dR * dR + dG * dG + dB * dB
        }

        fun asInt(): Int = color
    }
}
