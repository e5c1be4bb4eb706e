/*
 * Declares the two bundled font families, each pairing font resources with weights so Compose can
 * load the file for a requested FontWeight. It also declares the CompositionLocal that the
 * SatisTheme composable fills with the active SatisTypography.
 */
@file:JvmName("SatisTypographyKt")

package com.ralvivel.consumer.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.ralvivel.consumer.resources.R

val bricolageGrotesque = FontFamily(
    Font(R.font.bricolage_grotesque_72_regular, FontWeight.Normal),
    Font(R.font.bricolage_grotesque_72_bold, FontWeight.Bold),
    Font(R.font.bricolage_grotesque_72_extrabold, FontWeight.ExtraBold),
)

val inter = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_semibold, FontWeight.SemiBold),
    Font(R.font.inter_bold, FontWeight.Bold),
)

/**
 * A static local: changing its provided value recomposes the whole provided subtree, and
 * SatisTypography() applies outside any SatisTheme.
 */
internal val LocalTypography = staticCompositionLocalOf { SatisTypography() }
