/*
 * Styles one wheel item with resource ids. The promoted color and maximum font size are optional
 * and default to null.
 */
package com.ralvivel.shared.budget.ui

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.ui.text.TextStyle

data class BudgetWheelItemStyle(
    val textStyle: TextStyle,
    @param:DimenRes val fontSizeRes: Int,
    @param:ColorRes val colorRes: Int,
    @param:ColorRes val promotedColorRes: Int? = null,
    val maxFontSize: Float? = null,
)
