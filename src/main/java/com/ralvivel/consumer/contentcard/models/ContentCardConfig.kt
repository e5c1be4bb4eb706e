/*
 * Describes what is needed to render one content card, with defaults matching the mapper's
 * fallbacks, plus three enums whose lowercase values are matched case-insensitively against raw
 * extra strings.
 */
package com.ralvivel.consumer.contentcard.models

import androidx.compose.ui.layout.ContentScale

data class ContentCardConfig(
    val title: String = "",
    val description: String = "",
    val buttonText: String = "",
    val imageUrl: String = "",
    val externalUrl: String = "",
    val date: String = "",
    val colorPalette: ColorPalette = ColorPalette.STANDARD,
    val size: Size = Size.MEDIUM,
    val buttonStyle: ButtonStyle = ButtonStyle.PRIMARY,
    val imageContentScale: ContentScale = ContentScale.FillBounds,
    val showCloseIcon: Boolean = false,
    val showAdvTag: Boolean = false,
) {
    enum class Size(val value: String) {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large"),
        ;

        companion object {
            /**
             * Returns null when nothing matches, leaving the caller to pick a default; "LARGE" and
             * "large" both give LARGE.
             */
            fun from(value: String): Size? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }

    enum class ColorPalette(val value: String) {
        STANDARD("standard"),
        ORANGE("orange"),
        ;

        companion object {
            fun from(value: String): ColorPalette? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }

    enum class ButtonStyle(val value: String) {
        PRIMARY("primary"),
        SECONDARY("secondary"),
        TERTIARY("tertiary"),
        ;

        companion object {
            /**
             * Accepts a nullable value; equals with a null argument is false, so null yields null.
             */
            fun from(value: String?): ButtonStyle? = ButtonStyle.entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }
}
