/*
 * Parses hex color strings into a Compose Color or an Android color Int, returning the caller's
 * default when the string is empty or fails to parse.
 */
package com.ralvivel.consumer.composables

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color

fun String.toComposeColor(defaultColor: Color = Color.Transparent): Color {
    return try {
        val cleanHex = this.replace("#", "").filter { it.isLetterOrDigit() }
        if (cleanHex.isEmpty()) return defaultColor

        val colorLong = cleanHex.toLong(16)
        // Up to six digits get full alpha OR-ed in, so "F00" yields 0xFF000F00.
        if (cleanHex.length <= 6) Color(colorLong or 0xFF000000) else Color(colorLong)
    } catch (e: Exception) {
        defaultColor
    }
}

fun String.parseHexColorInt(defaultColor: Int = 0): Int {
    return try {
        val cleanHex = this.replace("#", "")
        if (cleanHex.isEmpty()) return defaultColor
        if (cleanHex.length <= 6) AndroidColor.parseColor("#FF$cleanHex")
        else AndroidColor.parseColor("#$cleanHex")
    } catch (e: Exception) {
        defaultColor
    }
}
