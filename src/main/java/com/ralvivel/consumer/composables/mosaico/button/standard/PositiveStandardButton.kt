/*
 * Defines the positive-coloured standard buttons in three sizes, large, medium and small, plus two
 * design-time previews. Each size wrapper passes its arguments straight to BaseStandardButton and
 * adds only a fixed size set from ButtonSizesDefaults, the positive colour set and a zero border
 * width. The single optional icon goes into either the leading or the trailing slot, depending on
 * iconPosition. The previews call the wrappers to show each size in its default, disabled, loading
 * and icon states.
 */
package com.ralvivel.consumer.composables.mosaico.button.standard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

/**
 * Large variant. The optional label is forwarded as BaseStandardButton's tag, and loading, enabled
 * and onClick are passed through unchanged.
 */
@Composable
public fun LargePositiveStandardButton(
    modifier: Modifier = Modifier,
    label: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    BaseStandardButton(
        modifier = modifier,
        tag = label,
        leadingIcon = icon.takeIf { iconPosition == IconPosition.Left },
        text = text,
        trailingIcon = icon.takeIf { iconPosition == IconPosition.Right },
        sizes = ButtonSizesDefaults.large,
        colors = ButtonColorsDefault.positive,
        borderWidth = 0.dp,
        loading = loading,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Identical to the large variant except that it uses ButtonSizesDefaults.medium. A change to the
 * icon routing or the colours must be made in all three wrappers.
 */
@Composable
public fun MediumPositiveStandardButton(
    modifier: Modifier = Modifier,
    label: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    BaseStandardButton(
        modifier = modifier,
        tag = label,
        leadingIcon = icon.takeIf { iconPosition == IconPosition.Left },
        text = text,
        trailingIcon = icon.takeIf { iconPosition == IconPosition.Right },
        sizes = ButtonSizesDefaults.medium,
        colors = ButtonColorsDefault.positive,
        borderWidth = 0.dp,
        loading = loading,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Small variant, using ButtonSizesDefaults.small. Its parameters and defaults match the other two
 * sizes exactly.
 */
@Composable
public fun SmallPositiveStandardButton(
    modifier: Modifier = Modifier,
    label: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    BaseStandardButton(
        modifier = modifier,
        tag = label,
        leadingIcon = icon.takeIf { iconPosition == IconPosition.Left },
        text = text,
        trailingIcon = icon.takeIf { iconPosition == IconPosition.Right },
        sizes = ButtonSizesDefaults.small,
        colors = ButtonColorsDefault.positive,
        borderWidth = 0.dp,
        loading = loading,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Nine-button preview. For each size it shows the default state, enabled = false and loading =
 * true, in that order, inside a full-width column with 16dp padding.
 */
@Preview
@Composable
private fun PositiveStandardButtonPreview() {
    // Wraps the column in SatisTheme so the buttons render with the app theme.
    SatisTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            LargePositiveStandardButton(
                label = "Label",
                text = "Large positive",
                onClick = {},
            )

            LargePositiveStandardButton(
                label = "Label",
                text = "Large positive disabled",
                enabled = false,
                onClick = {},
            )

            LargePositiveStandardButton(
                label = "Label",
                text = "Large positive loading",
                loading = true,
                onClick = {},
            )

            MediumPositiveStandardButton(
                label = "Label",
                text = "Medium positive",
                onClick = {},
            )

            MediumPositiveStandardButton(
                label = "Label",
                text = "Medium positive disabled",
                enabled = false,
                onClick = {},
            )

            MediumPositiveStandardButton(
                label = "Label",
                text = "Medium positive loading",
                loading = true,
                onClick = {},
            )

            SmallPositiveStandardButton(
                label = "Label",
                text = "Small positive",
                onClick = {},
            )

            SmallPositiveStandardButton(
                label = "Label",
                text = "Small positive disabled",
                enabled = false,
                onClick = {},
            )

            SmallPositiveStandardButton(
                label = "Label",
                text = "Small positive loading",
                loading = true,
                onClick = {},
            )
        }
    }
}

/**
 * Preview that stacks the Large, Medium and
 * Small positive buttons in one column.
 */
@Preview
@Composable
private fun PositiveStandardButtonSizesPreview() {
    // Compact preview that places the buttons 2dp apart on the theme's background colour, aligned
    // to the start edge.
    Column(
        modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Shows a left arrow with IconPosition.Left, so the icon is drawn in the leading slot.
        LargePositiveStandardButton(
            icon = painterResource(id = R.drawable.ic_arrow_left_16,),
            iconPosition = IconPosition.Left,
            text = "Button",
            enabled = true,
            onClick = { },
        )
        // Shows a right arrow with IconPosition.Right, so the icon goes to the trailing slot and
        // the leading slot is empty.
        MediumPositiveStandardButton(
            icon = painterResource(id = R.drawable.ic_arrow_right_16,),
            iconPosition = IconPosition.Right,
            text = "Button",
            enabled = true,
            onClick = { },
        )
        // Has no icon and passes Modifier.fillMaxWidth(), which shows that the caller's modifier
        // is forwarded unchanged to BaseStandardButton.
        SmallPositiveStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Button",
            enabled = true,
            onClick = { },
        )
    }
}
