/*
 * Provides three primary-coloured icon buttons that differ only in the size preset they pass to
 * BaseIconButton, plus a preview. Each wrapper passes its painter, modifier, loading, enabled and
 * onClick through unchanged. It fixes the colours to ButtonColorsDefault.primary and passes 0.dp
 * as the fourth positional argument. Drawing and click handling therefore all happen inside
 * BaseIconButton, and contentDescription reaches it only as its testTag.
 */
package com.ralvivel.consumer.composables.mosaico.button.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.R
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Large preset; the default null contentDescription means a null testTag is passed on.
 */
@Composable
fun LargePrimaryIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The first four arguments are positional, so their order must match BaseIconButton's
    // parameter list; the rest are named.
    BaseIconButton(
        painter,
        ButtonSizesDefaults.large,
        ButtonColorsDefault.primary,
        0.dp,
        modifier = modifier,
        testTag = contentDescription,
        loading = loading,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Medium preset; here contentDescription comes after enabled, unlike the large and small variants,
 * so calls that pass arguments by position follow a different order, and named arguments keep
 * calls consistent.
 */
@Composable
fun MediumPrimaryIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    contentDescription: String? = null,
    onClick: () -> Unit
) {
    BaseIconButton(
        painter,
        ButtonSizesDefaults.medium,
        ButtonColorsDefault.primary,
        0.dp,
        modifier = modifier,
        testTag = contentDescription,
        loading = loading,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Small preset, with the same parameter order as the large variant.
 */
@Composable
fun SmallPrimaryIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    BaseIconButton(
        painter,
        ButtonSizesDefaults.small,
        ButtonColorsDefault.primary,
        0.dp,
        modifier = modifier,
        testTag = contentDescription,
        loading = loading,
        enabled = enabled,
        onClick = onClick
    )
}

@Preview
@Composable
private fun PrimaryIconButtonPreview() {
    // SatisTheme wraps the column so the buttons render with the theme applied.
    SatisTheme {
        // Buttons are stacked with 4.dp gaps between them.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // For each size, three calls show the idle (loading false, enabled true), loading and
            // disabled states, all with the same arrow icon and a no-op click.
            LargePrimaryIconButton(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                loading = false,
                enabled = true,
                onClick = {}
            )
            LargePrimaryIconButton(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                loading = true,
                enabled = true,
                onClick = {}
            )
            LargePrimaryIconButton(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                loading = false,
                enabled = false,
                onClick = {}
            )

            // Medium size, same three states in the same order.
            MediumPrimaryIconButton(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                loading = false,
                enabled = true,
                onClick = {}
            )
            MediumPrimaryIconButton(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                loading = true,
                enabled = true,
                onClick = {}
            )
            MediumPrimaryIconButton(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                loading = false,
                enabled = false,
                onClick = {}
            )

            // Small size, same three states in the same order.
            SmallPrimaryIconButton(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                loading = false,
                enabled = true,
                onClick = {}
            )
            SmallPrimaryIconButton(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                loading = true,
                enabled = true,
                onClick = {}
            )
            SmallPrimaryIconButton(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                loading = false,
                enabled = false,
                onClick = {}
            )
        }
    }
}
