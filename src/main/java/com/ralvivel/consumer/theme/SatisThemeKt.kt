/*
 * Builds the theme composable, which picks a light or dark color scheme, resolves text selection
 * colors from Android color resources, and provides the scheme, shapes, selection colors and
 * typography through CompositionLocals. It then sets bodyMedium as the default text style for
 * content, and the SatisTheme object's getters see these values only inside that content.
 */
@file:JvmName("SatisThemeKt")

package com.ralvivel.consumer.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

private val LightColors = lightColorScheme(
    primary = SatisColor.RalvivelRed,
    onPrimary = SatisColor.OffWhite,
    background = SatisColor.White,
    surface = SatisColor.White,
)

private val DarkColors = darkColorScheme(
    primary = SatisColor.RalvivelRed,
    onPrimary = SatisColor.OffWhite,
    background = SatisColor.Neutral09,
    surface = SatisColor.Neutral08,
)

/**
 * Used when no SatisTheme encloses the reader; it is a plain Material light scheme, not
 * LightColors.
 */
internal val LocalColorScheme = staticCompositionLocalOf { lightColorScheme() }

val LocalShapes = staticCompositionLocalOf { Shapes() }

/**
 * The shapes and typography defaults read the values already provided above, so a nested
 * SatisTheme keeps the outer theme's shapes and typography unless new ones are passed; at the root
 * they fall back to Shapes() and SatisTypography().
 */
@Composable
fun SatisTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    shapes: Shapes = SatisTheme.shapes,
    typography: SatisTypography = SatisTheme.typography,
    content: @Composable () -> Unit,
) {
    val colors = rememberTextSelectionColors()

    // Keyed on darkTheme, so the scheme is chosen again only when that flag changes; with
    // darkTheme = true the background is Neutral09 and the surface is Neutral08.
    val scheme = remember(darkTheme) { if (darkTheme) DarkColors else LightColors }

    CompositionLocalProvider(
        LocalColorScheme provides scheme,
        LocalShapes provides shapes,
        LocalTextSelectionColors provides colors,
        LocalTypography provides typography
    ) {
        ProvideTextStyle(typography.bodyMedium, content)
    }
}

@Composable
fun rememberTextSelectionColors(): TextSelectionColors {
    // Both colors come from resources through colorResource, so they follow the resource
    // configuration and not the darkTheme argument.
    val handleColor = colorResource(R.color.bg_action_primary)
    val backgroundColor = colorResource(R.color.bg_opt_disabled_mid)
    // Keyed on the resolved colors, so a theme change while this call stays in composition
    // yields new selection colors.
    return remember(handleColor, backgroundColor) {
        TextSelectionColors(
            handleColor = handleColor,
            backgroundColor = backgroundColor,
        )
    }
}
