/*
 * Three size variants of a ghost-styled button all hand off to BaseStandardButton with the ghost
 * colors and a zero border width. They differ only in the ButtonSizesDefaults preset they pass.
 * Each takes one optional painter and uses position to send it to either the leading or the
 * trailing slot, so at most one icon is shown. Two previews render all three sizes, one on the
 * ghost background and one on the theme background with icons.
 */
package com.ralvivel.consumer.composables.mosaico.button.standard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.composables.mosaico.button.model.IconPosition
import com.ralvivel.consumer.theme.SatisTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

/**
 * Large preset. For example, a painter with IconPosition.Right gives leadingIcon null and
 * trailingIcon painter. With a null painter, both slots are null whatever the position.
 */
@Composable
fun LargeGhostStandardButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    painter: Painter? = null,
    position: IconPosition = IconPosition.Left,
    text: String,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // contentDescription reaches the base only as tag, so its default of null passes a null tag.
    // Both icon arguments check the same position, so they can never both hold the painter.
    BaseStandardButton(
        loading = isLoading,
        enabled = enabled,
        sizes = ButtonSizesDefaults.large,
        tag = contentDescription,
        colors = ButtonColorsDefault.ghost,
        text = text,
        leadingIcon = if (position == IconPosition.Left) painter else null,
        onClick = onClick,
        trailingIcon = if (position == IconPosition.Right) painter else null,
        // Ghost buttons have no border
        borderWidth = 0.dp,
        modifier = modifier,
    )
}

/**
 * Same as the large variant but with the medium preset. Any change to the icon routing or border
 * must be repeated in all three variants, because nothing is shared between them but the base
 * call.
 */
@Composable
fun MediumGhostStandardButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    painter: Painter? = null,
    position: IconPosition = IconPosition.Left,
    text: String,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Only the sizes argument differs from the large call. The zero border keeps the ghost look
    // with no outline.
    BaseStandardButton(
        loading = isLoading,
        enabled = enabled,
        sizes = ButtonSizesDefaults.medium,
        tag = contentDescription,
        colors = ButtonColorsDefault.ghost,
        text = text,
        leadingIcon = if (position == IconPosition.Left) painter else null,
        onClick = onClick,
        trailingIcon = if (position == IconPosition.Right) painter else null,
        // Ghost buttons have no border
        borderWidth = 0.dp,
        modifier = modifier,
    )
}

/**
 * Smallest preset, with the same parameter defaults: left position, not loading, and enabled.
 */
@Composable
fun SmallGhostStandardButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    painter: Painter? = null,
    position: IconPosition = IconPosition.Left,
    text: String,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // As in the other two variants, position only picks the slot. If no painter is given, the
    // button shows text only.
    BaseStandardButton(
        loading = isLoading,
        enabled = enabled,
        sizes = ButtonSizesDefaults.small,
        tag = contentDescription,
        colors = ButtonColorsDefault.ghost,
        text = text,
        leadingIcon = if (position == IconPosition.Left) painter else null,
        onClick = onClick,
        trailingIcon = if (position == IconPosition.Right) painter else null,
        // Ghost buttons have no border
        borderWidth = 0.dp,
        modifier = modifier,
    )
}

/**
 * Text-only preview, with each button padded by 20dp through its modifier.
 */
@Preview
@Composable
private fun GhostStandardButtonPreview() {
    // SatisTheme wraps the column so that the buttons render inside the app theme.
    SatisTheme {
        // The backdrop is the ghost default background, so the preview
        // shows the buttons against their own fill.
        Column(
            modifier = Modifier.background(ButtonColorsDefault.ghost.backgroundDefault),
        ) {
            LargeGhostStandardButton(
                modifier = Modifier.padding(20.dp),
                text = "Button",
                onClick = {},
            )

            MediumGhostStandardButton(
                modifier = Modifier
                    .padding(20.dp),
                text = "Button",
                onClick = {},
            )

            SmallGhostStandardButton(
                modifier = Modifier
                    .padding(20.dp),
                text = "Button",
                onClick = {},
            )
        }
    }
}

/**
 * Preview that stacks the Large, Medium and
 * Small ghost buttons in one column.
 */
@Preview
@Composable
private fun GhostStandardButtonSizesPreview() {
    // Buttons are spaced 2dp apart and aligned to the start edge on the theme's background color.
    Column(
        modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A left-arrow painter with Left position lands in the leading slot.
        LargeGhostStandardButton(
            painter = painterResource(id = R.drawable.ic_arrow_left_16,),
            position = IconPosition.Left,
            text = "Button",
            enabled = true,
            onClick = { },
        )
        // A right-arrow painter with Right position lands in the trailing slot.
        MediumGhostStandardButton(
            painter = painterResource(id = R.drawable.ic_arrow_right_16,),
            position = IconPosition.Right,
            text = "Button",
            enabled = true,
            onClick = { },
        )
        // No painter is given, and fillMaxWidth stretches this button to the column's full width,
        // unlike the two above.
        SmallGhostStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Button",
            enabled = true,
            onClick = { },
        )
    }
}
