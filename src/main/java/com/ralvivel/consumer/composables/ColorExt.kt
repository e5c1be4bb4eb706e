package com.ralvivel.consumer.composables

import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import kotlin.math.pow

/**
 * The annotation applies to the function, not to the receiver Int; the receiver is read as a
 * packed ARGB value.
 */
@ColorInt
fun Int.toColor() = Color(this)

@Composable
fun rememberBWColorFilter(): ColorFilter {
    // Remembered so the same filter instance is reused across recompositions instead of being
    // rebuilt each time.
    return remember {
        val saturation = ColorMatrix()
        // Zero saturation maps every pixel to its grey equivalent.
        saturation.setToSaturation(0f)
        ColorFilter.colorMatrix(saturation)
    }
}

/**
 * Function to calculate the best text color for a given background color.
 */
fun chooseBestTextColor(@ColorInt backgroundColor: Int, @ColorInt color1: Int, @ColorInt color2: Int): Int {
    val contrastColor1 = calculateContrastRatio(Color(backgroundColor), Color(color1))
    val contrastColor2 = calculateContrastRatio(Color(backgroundColor), Color(color2))

    // On equal contrast color2 wins.
    return if (contrastColor1 > contrastColor2) color1 else color2
}

/**
 * Helper function to calculate contrast ratio between two colors.
 */
private fun calculateContrastRatio(color1: Color, color2: Color): Double {
    val luminance1 = calculateLuminance(color1)
    val luminance2 = calculateLuminance(color2)

    val maxLuminance = maxOf(luminance1, luminance2)
    val minLuminance = minOf(luminance1, luminance2)

    // The 0.05 offset keeps the ratio finite when a luminance is zero; black on white gives (1 +
    // 0.05) / (0 + 0.05) = 21, and equal colors give 1.
    return (maxLuminance + 0.05) / (minLuminance + 0.05)
}

/**
 * Helper function to calculate the relative luminance of a color.
 * Channel values of a Compose [Color] are already in the 0..1 range.
 */
private fun calculateLuminance(color: Color): Double {
    val red = color.red.toDouble()
    val green = color.green.toDouble()
    val blue = color.blue.toDouble()

    // Converts sRGB channels to linear light; values at or below the threshold use the linear
    // segment.
    val r = if (red <= 0.03928) red / 12.92 else ((red + 0.055) / 1.055).pow(2.4)
    val g = if (green <= 0.03928) green / 12.92 else ((green + 0.055) / 1.055).pow(2.4)
    val b = if (blue <= 0.03928) blue / 12.92 else ((blue + 0.055) / 1.055).pow(2.4)

    // Weights sum to 1, so the result stays within 0..1.
    return 0.2126 * r + 0.7152 * g + 0.0722 * b
}
