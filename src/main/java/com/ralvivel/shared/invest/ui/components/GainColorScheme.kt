/*
 * Groups the four colors that a gain display resolves, as filled in by GainColorSchemeDefault.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.ui.graphics.Color

data class GainColorScheme(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    val currencyColor: Color,
)
