/*
 * Provides primary-styled standard buttons in large, medium and small sizes, each a thin wrapper
 * that forwards to BaseStandardButton with a fixed size preset from ButtonSizesDefaults and a zero
 * border width. A single icon plus iconPosition is turned into either a leading or a trailing icon
 * slot, and label is passed on as tag. Only the small variant lets callers override colours; the
 * large and medium ones always use ButtonColorsDefault.primary. Two previews render the buttons
 * for the tooling.
 */
package com.ralvivel.consumer.composables.mosaico.button.standard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonColors
import com.ralvivel.consumer.composables.mosaico.button.model.IconPosition
import com.ralvivel.consumer.theme.SatisTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

/**
 * Uses the large size preset; with iconPosition Left the icon fills leadingIcon and trailingIcon
 * is null, and with Right it is the reverse, so the icon never appears on both sides.
 */
@Composable
fun LargePrimaryStandardButton(
    modifier: Modifier = Modifier,
    label: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) = BaseStandardButton(
    modifier = modifier,
    tag = label,
    leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
    text = text,
    trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
    sizes = ButtonSizesDefaults.large,
    colors = ButtonColorsDefault.primary,
    borderWidth = 0.dp,
    loading = loading,
    enabled = enabled,
    onClick = onClick
)

/**
 * Same icon mapping and primary colours as the large button, differing only in passing
 * ButtonSizesDefaults.medium.
 */
@Composable
fun MediumPrimaryStandardButton(
    modifier: Modifier = Modifier,
    label: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) = BaseStandardButton(
    modifier = modifier,
    tag = label,
    leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
    text = text,
    trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
    sizes = ButtonSizesDefaults.medium,
    colors = ButtonColorsDefault.primary,
    borderWidth = 0.dp,
    loading = loading,
    enabled = enabled,
    onClick = onClick
)

/**
 * Unlike the other sizes, colors is a parameter that defaults to the primary colours, so a caller
 * can restyle this button while keeping the small preset and zero border.
 */
@Composable
fun SmallPrimaryStandardButton(
    modifier: Modifier = Modifier,
    label: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonColorsDefault.primary,
    onClick: () -> Unit
) = BaseStandardButton(
    modifier = modifier,
    tag = label,
    leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
    text = text,
    trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
    sizes = ButtonSizesDefaults.small,
    colors = colors,
    borderWidth = 0.dp,
    loading = loading,
    enabled = enabled,
    onClick = onClick
)

/**
 * Minimal preview showing the default large button with text only, wrapped in SatisTheme.
 */
@Composable
@Preview
private fun PrimaryStandardButtonPreview() = SatisTheme {
    LargePrimaryStandardButton(
        text = "PrimaryButton",
        onClick = {}
    )
}

/**
 * Preview that stacks the Large, Medium and
 * Small primary buttons in one column.
 */
@Preview
@Composable
private fun PrimaryStandardButtonSizesPreview() {
    Column(
        modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The Left position here puts the left arrow into the leading slot.
        LargePrimaryStandardButton(
            icon = painterResource(id = R.drawable.ic_arrow_left_16,),
            iconPosition = IconPosition.Left,
            text = "Button",
            enabled = true,
            onClick = {},
        )
        // The Right position puts the right arrow into the trailing slot.
        MediumPrimaryStandardButton(
            icon = painterResource(id = R.drawable.ic_arrow_right_16,),
            iconPosition = IconPosition.Right,
            text = "Button",
            enabled = true,
            onClick = {},
        )
        // No icon is given, so both icon slots are null, and fillMaxWidth stretches this button
        // across the column.
        SmallPrimaryStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Button",
            enabled = true,
            onClick = {},
        )
    }
}
