/*
 * Holds the background, text and icon colors for one transaction tag.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.ui.graphics.Color

data class TransactionTagColors(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
)
