/*
 * Maps a fixed palette of 19 card colour resources to matching bottom-sheet dialog styles and
 * picks random palette colours. The palette list is the shared key: iconColors resolves it once
 * against the context's theme, and getStyle compares a parsed colour string against each entry in
 * order. The first entry that matches decides the style, and a colour matching none falls back to
 * the first style. randomColorCard returns a resolved colour int, not a resource id or a style.
 */
package com.ralvivel.consumer.loyaltycards

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class LoyaltyCardColors(private val context: Context) {

    /**
     * Order matters: entry i pairs with style Color(i+1) in getStyle and with position i in
     * iconColors.
     */
    private val availableColours = listOf(
        R.color.card_color_1,
        R.color.card_color_2,
        R.color.card_color_3,
        R.color.card_color_4,
        R.color.card_color_5,
        R.color.card_color_6,
        R.color.card_color_7,
        R.color.card_color_8,
        R.color.card_color_9,
        R.color.card_color_10,
        R.color.card_color_11,
        R.color.card_color_12,
        R.color.card_color_13,
        R.color.card_color_14,
        R.color.card_color_15,
        R.color.card_color_16,
        R.color.card_color_17,
        R.color.card_color_18,
        R.color.card_color_19,
    )

    /**
     * Resolved on first access only, using the context's theme at that moment; later reads return
     * the same list.
     */
    val iconColors by lazy {
        availableColours.map {
            ResourcesCompat.getColor(context.resources, it, context.theme)
        }
    }

    fun getStyle(color: String): Int {

        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise. "#RRGGBB" gets full alpha, so "#FF0000" becomes
        // 0xFFFF0000 and must equal a resolved palette int exactly, alpha included.
        val parseColor = Color.parseColor(color)

        // Branches are tried top to bottom, and each one resolves its resource again on every
        // call. If two palette entries resolve to the same value, the earlier style wins. Any
        // colour outside the palette gets the Color1 style.
        return when (parseColor) {
            ContextCompat.getColor(context, availableColours[0]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color1
            ContextCompat.getColor(context, availableColours[1]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color2
            ContextCompat.getColor(context, availableColours[2]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color3
            ContextCompat.getColor(context, availableColours[3]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color4
            ContextCompat.getColor(context, availableColours[4]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color5
            ContextCompat.getColor(context, availableColours[5]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color6
            ContextCompat.getColor(context, availableColours[6]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color7
            ContextCompat.getColor(context, availableColours[7]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color8
            ContextCompat.getColor(context, availableColours[8]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color9
            ContextCompat.getColor(context, availableColours[9]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color10
            ContextCompat.getColor(context, availableColours[10]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color11
            ContextCompat.getColor(context, availableColours[11]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color12
            ContextCompat.getColor(context, availableColours[12]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color13
            ContextCompat.getColor(context, availableColours[13]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color14
            ContextCompat.getColor(context, availableColours[14]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color15
            ContextCompat.getColor(context, availableColours[15]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color16
            ContextCompat.getColor(context, availableColours[16]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color17
            ContextCompat.getColor(context, availableColours[17]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color18
            ContextCompat.getColor(context, availableColours[18]) -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color19
            else -> R.style.RalvivelTheme_BottomSheetDialog_Card_Color1
        }
    }

    /**
     * Picks uniformly from index 0 to 18 over the resolved colours, so the first call also
     * triggers the lazy resolution.
     */
    fun randomColorCard(): Int {
        val colors = iconColors
        return colors[(0..colors.lastIndex).random()]
    }
}
