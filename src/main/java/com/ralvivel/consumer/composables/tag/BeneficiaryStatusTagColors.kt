/*
 * Holds the three colours a status tag is drawn with.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.ui.graphics.Color

data class BeneficiaryStatusTagColors(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color
)
