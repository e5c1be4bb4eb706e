/*
 * Three public composables render a negative-styled standard button in large, medium and small
 * sizes by delegating to BaseStandardButton with the negative color set and a zero border width.
 * They differ only in which ButtonSizesDefaults preset they pass. Each one maps a single painter
 * and an IconPosition onto the leading or trailing icon slot, so callers never set both slots. Two
 * private previews show the variants, one inside SatisTheme and one in a themed column.
 */
package com.ralvivel.consumer.composables.mosaico.button.standard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.composables.mosaico.button.model.IconPosition
import com.ralvivel.consumer.theme.SatisTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R

/**
 * Large variant. Its icon rule is shared by all three sizes: position Left puts painter in the
 * leading slot, and Right puts it in the trailing slot. A null position leaves both slots empty,
 * so a supplied painter is not drawn.
 */
@Composable
fun LargeNegativeStandardButton(
    modifier: Modifier = Modifier,
    testTag: String? = null,
    painter: Painter? = null,
    position: IconPosition? = IconPosition.Left,
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // With the defaults (painter null, position Left), leadingIcon gets null, so a text-only
    // button is the result.
    BaseStandardButton(
        modifier = modifier,
        tag = testTag,
        leadingIcon = if (position == IconPosition.Left) painter else null,
        text = text,
        trailingIcon = if (position == IconPosition.Right) painter else null,
        sizes = ButtonSizesDefaults.large,
        colors = ButtonColorsDefault.negative,
        loading = isLoading,
        enabled = isEnabled,
        onClick = onClick,
        borderWidth = 0.dp
    )
}

/**
 * Same mapping and styling as the large variant, using the medium size preset.
 */
@Composable
fun MediumNegativeStandardButton(
    modifier: Modifier = Modifier,
    testTag: String? = null,
    painter: Painter? = null,
    position: IconPosition? = IconPosition.Left,
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    BaseStandardButton(
        modifier = modifier,
        tag = testTag,
        leadingIcon = if (position == IconPosition.Left) painter else null,
        text = text,
        trailingIcon = if (position == IconPosition.Right) painter else null,
        sizes = ButtonSizesDefaults.medium,
        colors = ButtonColorsDefault.negative,
        loading = isLoading,
        enabled = isEnabled,
        onClick = onClick,
        borderWidth = 0.dp
    )
}

/**
 * Same mapping and styling as the large variant, using the small size preset.
 */
@Composable
fun SmallNegativeStandardButton(
    modifier: Modifier = Modifier,
    testTag: String? = null,
    painter: Painter? = null,
    position: IconPosition? = IconPosition.Left,
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    BaseStandardButton(
        modifier = modifier,
        tag = testTag,
        leadingIcon = if (position == IconPosition.Left) painter else null,
        text = text,
        trailingIcon = if (position == IconPosition.Right) painter else null,
        sizes = ButtonSizesDefaults.small,
        colors = ButtonColorsDefault.negative,
        loading = isLoading,
        enabled = isEnabled,
        onClick = onClick,
        borderWidth = 0.dp
    )
}

/**
 * Uses only defaults apart from text and onClick, so every button is enabled, not loading, and has
 * no icon.
 */
@Composable
private fun NegativeStandardButtonPreview() {
    SatisTheme {
        LargeNegativeStandardButton(text = "Example", onClick = {})
        MediumNegativeStandardButton(text = "Example", onClick = {})
        SmallNegativeStandardButton(text = "Example", onClick = {})
    }
}

/**
 * Preview that stacks the Large, Medium and
 * Small negative buttons in one column.
 */
@Preview
@Composable
private fun NegativeStandardButtonSizesPreview() {
    // The background comes from the theme's colorScheme, and the spacedBy arrangement leaves 2.dp
    // between the buttons.
    Column(
        modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Covers the leading-icon path, where position Left routes the left-arrow painter into
        // leadingIcon.
        LargeNegativeStandardButton(
            painter = painterResource(id = R.drawable.ic_arrow_left_16,),
            position = IconPosition.Left,
            text = "Button",
            isEnabled = true,
            onClick = { },
        )
        // Covers the trailing-icon path, where position Right routes the right-arrow painter into
        // trailingIcon.
        MediumNegativeStandardButton(
            painter = painterResource(id = R.drawable.ic_arrow_right_16,),
            position = IconPosition.Right,
            text = "Button",
            isEnabled = true,
            onClick = { },
        )
        // No painter is passed, so both icon slots stay null. The fillMaxWidth modifier is
        // forwarded to BaseStandardButton.
        SmallNegativeStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Button",
            isEnabled = true,
            onClick = { },
        )
    }
}
