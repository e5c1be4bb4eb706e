/*
 * Provides three negative-style icon buttons that differ only in the size set they pass to
 * BaseIconButton. Each forwards its icon, loading and enabled flags, click handler and modifier
 * unchanged, and fixes the colors to ButtonColorsDefault.negative and the border width to zero.
 * The preview stacks all three sizes in a column three times, once per state (default, loading,
 * disabled), so changes to BaseIconButton or the shared defaults can be checked side by side.
 */
package com.ralvivel.consumer.composables.mosaico.button.icon

import androidx.compose.foundation.background
import com.ralvivel.consumer.resources.R
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Event
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Small variant, using ButtonSizesDefaults.small. contentDescription is forwarded only as
 * BaseIconButton's testTag, so leaving it null passes a null tag.
 */
@Composable
fun SmallNegativeIconButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    icon: Painter,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Arguments are passed by name, so their order here does not matter. Only sizes differs
    // between the three variants, so a change to colors or borderWidth must be made in all three
    // to keep them matching.
    BaseIconButton(
        painter = icon,
        loading = loading,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        testTag = contentDescription,
        sizes = ButtonSizesDefaults.small,
        colors = ButtonColorsDefault.negative,
        borderWidth = 0.dp
    )
}

/**
 * Medium variant, identical to the small one except for ButtonSizesDefaults.medium.
 */
@Composable
fun MediumNegativeIconButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    icon: Painter,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    BaseIconButton(
        painter = icon,
        loading = loading,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        testTag = contentDescription,
        sizes = ButtonSizesDefaults.medium,
        colors = ButtonColorsDefault.negative,
        borderWidth = 0.dp
    )
}

/**
 * Large variant, identical to the others except for ButtonSizesDefaults.large.
 */
@Composable
fun LargeNegativeIconButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    icon: Painter,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    BaseIconButton(
        painter = icon,
        loading = loading,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        testTag = contentDescription,
        sizes = ButtonSizesDefaults.large,
        colors = ButtonColorsDefault.negative,
        borderWidth = 0.dp
    )
}

/**
 * Design-time preview only; being private, it cannot be called from other files.
 */
@Preview("NegativeIconButton")
@Composable
private fun NegativeIconButtonPreview() {
    SatisTheme {
        // The column is painted with the theme background color, so the buttons render against it
        // rather than against the preview's default canvas.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.background(SatisTheme.colorScheme.background)
        ) {
            LargeNegativeIconButton(
                icon = rememberVectorPainter(Icons.Rounded.Event),
                onClick = { }
            )
            // spacing_2 separates the sizes within a group, while the larger spacing_6 before each
            // new group marks the switch to the next state.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            MediumNegativeIconButton(
                icon = rememberVectorPainter(Icons.Rounded.Event),
                onClick = { }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            SmallNegativeIconButton(
                icon = rememberVectorPainter(Icons.Rounded.Event),
                onClick = { }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            // The second group sets loading = true on each size and leaves enabled at its default
            // of true.
            LargeNegativeIconButton(
                icon = rememberVectorPainter(Icons.Rounded.Event),
                loading = true,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            MediumNegativeIconButton(
                icon = rememberVectorPainter(Icons.Rounded.Event),
                loading = true,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            SmallNegativeIconButton(
                icon = rememberVectorPainter(Icons.Rounded.Event),
                loading = true,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            // The third group sets enabled = false and leaves loading at its default of false,
            // showing the disabled look.
            LargeNegativeIconButton(
                icon = rememberVectorPainter(Icons.Rounded.Event),
                enabled = false,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            MediumNegativeIconButton(
                icon = rememberVectorPainter(Icons.Rounded.Event),
                enabled = false,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            SmallNegativeIconButton(
                icon = rememberVectorPainter(Icons.Rounded.Event),
                enabled = false,
                onClick = { }
            )
        }
    }
}
