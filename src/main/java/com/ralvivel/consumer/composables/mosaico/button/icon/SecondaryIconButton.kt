/*
 * Defines large, medium and small secondary icon buttons that differ only in the size preset they
 * pass to BaseIconButton, plus a preview showing all three. Each wrapper only renames and forwards
 * its arguments, so visual and click behaviour comes from BaseIconButton, ButtonSizesDefaults and
 * ButtonColorsDefault.
 */
package com.ralvivel.consumer.composables.mosaico.button.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.theme.SatisTheme

/**
 * contentDescription reaches BaseIconButton only as testTag, and isSelected is passed as loading;
 * by default they are null and false, and the button is enabled.
 */
@Composable
fun LargeSecondaryIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // The first five arguments are positional, so their order must match BaseIconButton's
    // parameters: painter, size, colors, the 0.dp value, then modifier.
    BaseIconButton(
        painter,
        ButtonSizesDefaults.large,
        ButtonColorsDefault.secondary,
        0.dp,
        modifier,
        testTag = contentDescription,
        loading = isSelected,
        enabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun MediumSecondaryIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // Same call as the large variant except for ButtonSizesDefaults.medium, so a change to the
    // shared arguments must be repeated in all three wrappers.
    BaseIconButton(
        painter,
        ButtonSizesDefaults.medium,
        ButtonColorsDefault.secondary,
        0.dp,
        modifier,
        testTag = contentDescription,
        loading = isSelected,
        enabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun SmallSecondaryIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // Differs from the other two calls only by ButtonSizesDefaults.small.
    BaseIconButton(
        painter,
        ButtonSizesDefaults.small,
        ButtonColorsDefault.secondary,
        0.dp,
        modifier,
        testTag = contentDescription,
        loading = isSelected,
        enabled = isEnabled,
        onClick = onClick
    )
}


/**
 * Stacks the three sizes in a padded Column under SatisTheme, using a solid black ColorPainter as
 * the icon and no-op click handlers.
 */
@Preview(showBackground = true)
@Composable
private fun SecondaryIconButtonPreview() {
    SatisTheme {
        Column(modifier = Modifier.padding(10.dp)) {
            LargeSecondaryIconButton(ColorPainter(Color.Black), onClick = {}, modifier = Modifier.padding(5.dp))
            MediumSecondaryIconButton(ColorPainter(Color.Black), onClick = {}, modifier = Modifier.padding(5.dp))
            SmallSecondaryIconButton(ColorPainter(Color.Black), onClick = {}, modifier = Modifier.padding(5.dp))
        }
    }
}
