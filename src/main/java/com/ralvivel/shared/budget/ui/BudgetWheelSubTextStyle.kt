/*
 * Bundles a sub-text style and color resource with slide-offset and alpha values for its selected
 * and unselected states.
 */
package com.ralvivel.shared.budget.ui

import androidx.annotation.ColorRes
import androidx.compose.ui.text.TextStyle

data class BudgetWheelSubTextStyle(
    val textStyle: TextStyle,
    @ColorRes val colorRes: Int,
    val slideOffsetSelected: Float = 0f,
    val slideOffsetUnselected: Float = 20f,
    val alphaSelected: Float = 1f,
    val alphaUnselected: Float = 0f
)
