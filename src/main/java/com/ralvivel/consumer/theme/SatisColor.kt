/*
 * Holds the app's fixed palette as Compose Color constants written as ARGB hex, every one fully
 * opaque; the light and dark schemes in SatisThemeKt take their primary, onPrimary, background and
 * surface from here.
 */
package com.ralvivel.consumer.theme

import androidx.compose.ui.graphics.Color

object SatisColor {
    /**
     * Same value as RalvivelRed but a separate val, so changing one leaves the other as it is.
     */
    val Primary = Color(0xFFFF3D00)
    /**
     * Grey1, Grey2 and Grey4 share their values with Neutral06, Neutral05 and Neutral03 but are
     * separate vals, so editing one scale leaves the other unchanged.
     */
    val Grey1 = Color(0xFF808080)
    val Grey2 = Color(0xFF979797)
    val Grey4 = Color(0xFFDCDCDC)

    /**
     * Serves as primary in both the light and the dark scheme.
     */
    val RalvivelRed = Color(0xFFFF3D00)
    val LightRed = Color(0xFFFFE1E1)
    val LightRedTint = Color(0xFFFFF0F0)
    val BabyBlue = Color(0xFF90CAFF)
    val BabyBlueTint = Color(0xFFC7E4FF)
    val Lilac = Color(0xFFCCC2FA)
    val LilacTint = Color(0xFFE5E0FC)
    val LightSage = Color(0xFFDFF6A4)
    val LightSageTint = Color(0xFFEFFAD1)
    val LightOrange = Color(0xFFFFD18B)
    val LightOrangeTint = Color(0xFFFFE8C5)
    val BrightYellow = Color(0xFFFFDE53)
    val BrightYellowTint = Color(0xFFFFEEA9)
    val OffWhite = Color(0xFFFFFBEF)
    val DarkAubergine = Color(0xFF290402)

    /**
     * The Neutral scale runs from light (01) to dark (09) between White and Black; Neutral09 and
     * Neutral08 become the dark scheme's background and surface.
     */
    val White = Color(0xFFFFFFFF)
    val Neutral01 = Color(0xFFF5F5F5)
    val Neutral02 = Color(0xFFEEEEEE)
    val Neutral03 = Color(0xFFDCDCDC)
    val Neutral04 = Color(0xFFC3C3C3)
    val Neutral05 = Color(0xFF979797)
    val Neutral06 = Color(0xFF808080)
    val Neutral07 = Color(0xFF313131)
    val Neutral08 = Color(0xFF212121)
    val Neutral09 = Color(0xFF121212)
    val Black = Color(0xFF000000)

    val GSys1 = Color(0xFF34C759)
    val GSys2 = Color(0xFF30D158)
    val OSys1 = Color(0xFFFF9500)
    val OSys2 = Color(0xFFFF9F0A)

    val Sage400 = Color(0xFFABE317)
}
