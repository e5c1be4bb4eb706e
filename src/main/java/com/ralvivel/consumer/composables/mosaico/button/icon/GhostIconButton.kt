/*
 * Offers ghost-style icon buttons in three sizes. Each one is a thin wrapper that passes its
 * arguments to BaseIconButton and fixes three things: the size preset, the ghost color set and a
 * zero border width. The three wrappers differ only in which ButtonSizesDefaults entry they pass.
 * A change to the shared ghost styling therefore belongs in ButtonColorsDefault or BaseIconButton.
 * A preview lays out each size in its idle and loading states.
 */
package com.ralvivel.consumer.composables.mosaico.button.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.R
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The text parameter is not drawn as a label. It only reaches BaseIconButton as testTag, and it
 * stays null when left out. Icon and onClick have no defaults, so every caller must supply them.
 */
@Composable
fun LargeGhostIconButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Border width is fixed at 0.dp here, so callers cannot add an outline. The ghost look comes
    // from ButtonColorsDefault.ghost together with this absent border.
    BaseIconButton(
        modifier = modifier,
        testTag = text,
        painter = icon,
        loading = isLoading,
        enabled = enabled,
        sizes = ButtonSizesDefaults.large,
        colors = ButtonColorsDefault.ghost,
        borderWidth = 0.dp,
        onClick = onClick
    )
}

@Composable
fun MediumGhostIconButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Same wiring as the large variant, differing only in ButtonSizesDefaults.medium.
    BaseIconButton(
        modifier = modifier,
        testTag = text,
        painter = icon,
        loading = isLoading,
        enabled = enabled,
        sizes = ButtonSizesDefaults.medium,
        colors = ButtonColorsDefault.ghost,
        borderWidth = 0.dp,
        onClick = onClick
    )
}

@Composable
fun SmallGhostIconButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Same wiring again, with ButtonSizesDefaults.small. Keep the three bodies aligned when
    // changing any shared argument.
    BaseIconButton(
        modifier = modifier,
        testTag = text,
        painter = icon,
        loading = isLoading,
        enabled = enabled,
        sizes = ButtonSizesDefaults.small,
        colors = ButtonColorsDefault.ghost,
        borderWidth = 0.dp,
        onClick = onClick
    )
}

@Preview
@Composable
private fun GhostIconButtonPreview() {
    // SatisTheme wraps the buttons so that they resolve theme values. The Column's white
    // background gives them a fixed backdrop.
    SatisTheme {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each row pairs one size with isLoading false and then true, so the idle and loading
            // states sit side by side.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                LargeGhostIconButton(
                    icon = painterResource(R.drawable.icon_plus),
                    onClick = { },
                    isLoading = false
                )
                LargeGhostIconButton(
                    icon = painterResource(R.drawable.icon_plus),
                    isLoading = true,
                    onClick = { }
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                MediumGhostIconButton(
                    icon = painterResource(R.drawable.icon_plus),
                    onClick = { },
                    isLoading = false
                )
                MediumGhostIconButton(
                    icon = painterResource(R.drawable.icon_plus),
                    isLoading = true,
                    onClick = { }
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                SmallGhostIconButton(
                    icon = painterResource(R.drawable.icon_plus),
                    onClick = { },
                    isLoading = false
                )
                SmallGhostIconButton(
                    icon = painterResource(R.drawable.icon_plus),
                    isLoading = true,
                    onClick = { }
                )
            }
        }
    }
}
