/*
 * Gives composables one entry point to the theme: colorScheme, typography and shapes read the
 * CompositionLocals that the SatisTheme composable provides, so they must be read during
 * composition, while the other getters return fixed objects.
 */
package com.ralvivel.consumer.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable

object SatisTheme {

    val colorScheme: ColorScheme
        @Composable
        get() = LocalColorScheme.current

    val typography: SatisTypography
        @Composable
        get() = LocalTypography.current

    val shapes: Shapes
        @Composable
        get() = LocalShapes.current

    val spacing get() = SatisSpace

    val sizings get() = SatisSizings

    val typographies get() = SatisTypographies

    val icons get() = SatisIcons
}
