/*
 * Holds the background and border colors used to draw a content card.
 */
package com.ralvivel.consumer.contentcard.models

import androidx.compose.ui.graphics.Color

data class ContentCardColors(
    val backgroundColor: Color,
    val borderColor: Color,
)
