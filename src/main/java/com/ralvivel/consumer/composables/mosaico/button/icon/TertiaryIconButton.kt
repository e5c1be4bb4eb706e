/*
 * Provides three tertiary-styled icon buttons that differ only in the size preset they take from
 * ButtonSizesDefaults. Each one forwards its arguments to BaseIconButton together with the
 * tertiary colors and the shared border width, so all drawing and click handling come from that
 * single call. A light and dark preview places every size side by side, with and without text.
 */
package com.ralvivel.consumer.composables.mosaico.button.icon

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The optional text is never drawn as a label here; it is passed only as BaseIconButton's testTag,
 * so a null text leaves testTag null. The selected flag is forwarded as the loading argument.
 */
@Composable
fun LargeTertiaryIconButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) = BaseIconButton(
    modifier = modifier,
    testTag = text,
    painter = icon,
    loading = selected,
    enabled = enabled,
    sizes = ButtonSizesDefaults.large,
    colors = ButtonColorsDefault.tertiary,
    onClick = onClick,
    borderWidth = ButtonSizesDefaults.borderWidth
)

/**
 * Forwards exactly like the large variant, using only the medium size preset.
 */
@Composable
fun MediumTertiaryIconButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) = BaseIconButton(
    modifier = modifier,
    testTag = text,
    painter = icon,
    loading = selected,
    enabled = enabled,
    sizes = ButtonSizesDefaults.medium,
    colors = ButtonColorsDefault.tertiary,
    onClick = onClick,
    borderWidth = ButtonSizesDefaults.borderWidth
)

/**
 * Forwards exactly like the other two, using the small size preset; a new size would need another
 * wrapper that changes only the sizes argument.
 */
@Composable
fun SmallTertiaryIconButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) = BaseIconButton(
    modifier = modifier,
    testTag = text,
    painter = icon,
    loading = selected,
    enabled = enabled,
    sizes = ButtonSizesDefaults.small,
    colors = ButtonColorsDefault.tertiary,
    onClick = onClick,
    borderWidth = ButtonSizesDefaults.borderWidth
)

/**
 * Renders once in light mode and once in dark mode, and SatisTheme wraps the row so the buttons
 * pick up its theme values.
 */
@PreviewLightDark
@Composable
private fun TertiaryIconButtonPreview() {
    SatisTheme {
        // Nine buttons sit in one row, three per size, in the order large, medium, small.
        Row {
            LargeTertiaryIconButton(text = "Large", icon = rememberVectorPainter(image = Icons.Default.Business), onClick = {})
            LargeTertiaryIconButton(text = "Large with custom color", icon = rememberVectorPainter(image = Icons.Default.Business), onClick = {})
            LargeTertiaryIconButton(icon = rememberVectorPainter(image = Icons.Default.Business), onClick = {})
            MediumTertiaryIconButton(text = "Medium", icon = rememberVectorPainter(image = Icons.Default.Business), onClick = {})
            MediumTertiaryIconButton(text = "Medium with custom color", icon = rememberVectorPainter(image = Icons.Default.Business), onClick = {})
            MediumTertiaryIconButton(icon = rememberVectorPainter(image = Icons.Default.Business), onClick = {})
            SmallTertiaryIconButton(text = "Small", icon = rememberVectorPainter(image = Icons.Default.Business), onClick = {})
            SmallTertiaryIconButton(text = "Small with custom color", icon = rememberVectorPainter(image = Icons.Default.Business), onClick = {})
            SmallTertiaryIconButton(icon = rememberVectorPainter(image = Icons.Default.Business), onClick = {})
        }
    }
}
