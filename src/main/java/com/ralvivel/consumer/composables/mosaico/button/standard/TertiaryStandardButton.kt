/*
 * Provides a tertiary-styled standard button in large, medium and small sizes, plus design-time
 * previews. Each public composable is a thin wrapper that passes its parameters to
 * BaseStandardButton. Each one fixes the tertiary colour set and the shared border width, and the
 * three differ only in their size preset. The single icon parameter goes to either the leading or
 * the trailing slot depending on iconPosition, and subtitle reaches the base as its tag. The
 * wrappers hold no state of their own.
 */
package com.ralvivel.consumer.composables.mosaico.button.standard

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.composables.mosaico.button.model.IconPosition
import com.ralvivel.consumer.theme.SatisTheme
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

/**
 * Large variant; only text and onClick are required, and the defaults give an enabled, non-loading
 * button with no subtitle or icon and a left icon position.
 */
@Composable
public fun LargeTertiaryStandardButton(
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // At most one slot receives the icon: with Left it becomes leadingIcon and trailingIcon is
    // null, and with Right the reverse. Any other IconPosition value leaves both slots null, so
    // the icon is not shown. A null icon gives no icon whatever the position.
    BaseStandardButton(
        modifier = modifier,
        tag = subtitle,
        leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
        text = text,
        trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
        sizes = ButtonSizesDefaults.large,
        colors = ButtonColorsDefault.tertiary,
        borderWidth = ButtonSizesDefaults.borderWidth,
        loading = isLoading,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Same parameters and defaults as the large variant; only the size preset differs.
 */
@Composable
public fun MediumTertiaryStandardButton(
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Same mapping as the large button except for the medium size preset, so any change to icon
    // routing or colours has to be repeated in all three wrappers to keep them consistent.
    BaseStandardButton(
        modifier = modifier,
        tag = subtitle,
        leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
        text = text,
        trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
        sizes = ButtonSizesDefaults.medium,
        colors = ButtonColorsDefault.tertiary,
        borderWidth = ButtonSizesDefaults.borderWidth,
        loading = isLoading,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Smallest size of the same tertiary button, with the same defaults.
 */
@Composable
public fun SmallTertiaryStandardButton(
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Uses the small size preset; colours and border width are shared with the other two sizes.
    BaseStandardButton(
        modifier = modifier,
        tag = subtitle,
        leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
        text = text,
        trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
        sizes = ButtonSizesDefaults.small,
        colors = ButtonColorsDefault.tertiary,
        borderWidth = ButtonSizesDefaults.borderWidth,
        loading = isLoading,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Four preview configurations render the same content in light and dark UI modes on one device,
 * grouped under "Large".
 */
@Preview(name = "Large Tertiary Standard - Light Theme", group = "Large", device = Devices.PIXEL_3)
@Preview(name = "Large Tertiary Standard - Dark Theme", group = "Large", uiMode = Configuration.UI_MODE_NIGHT_YES, device = Devices.PIXEL_3)
@Preview(name = "Large Tertiary Standard - Disabled Light Theme", group = "Large", device = Devices.PIXEL_3, apiLevel = 1)
@Preview(name = "Large Tertiary Standard - Disabled Dark Theme", group = "Large", uiMode = Configuration.UI_MODE_NIGHT_YES, device = Devices.PIXEL_3, apiLevel = 1)
@Composable
private fun TertiaryStandardButtonPreview() {
    // Wraps the content in the app theme, which provides the colour scheme the buttons are drawn
    // with.
    SatisTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // The cases run from plain label, to label with subtitle, to subtitle with an icon on
            // each side, then disabled, then loading, so each state appears once.
            LargeTertiaryStandardButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                text = "Label",
                enabled = true,
            )
            LargeTertiaryStandardButton(
                modifier = Modifier.fillMaxWidth(),
                subtitle = "Subtitle",
                onClick = {},
                text = "Label",
                enabled = true,
            )
            // rememberVectorPainter keeps the same painter across recompositions of this preview.
            LargeTertiaryStandardButton(
                modifier = Modifier.fillMaxWidth(),
                subtitle = "Subtitle",
                icon = rememberVectorPainter(Icons.Outlined.Add),
                iconPosition = IconPosition.Left,
                onClick = {},
                text = "Label",
                enabled = true,
            )
            LargeTertiaryStandardButton(
                modifier = Modifier.fillMaxWidth(),
                subtitle = "Subtitle",
                icon = rememberVectorPainter(Icons.Outlined.Add),
                iconPosition = IconPosition.Right,
                onClick = {},
                text = "Label",
                enabled = true,
            )
            // Setting enabled to false shows the disabled appearance.
            LargeTertiaryStandardButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                text = "Label",
                enabled = false,
            )
            // isLoading maps to the base's loading flag while the button stays enabled.
            LargeTertiaryStandardButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                text = "Label",
                isLoading = true,
                enabled = true,
            )
        }
    }
}

/**
 * Preview that stacks the Large, Medium and
 * Small tertiary buttons in one column.
 */
@Preview
@Composable
private fun TertiaryStandardButtonSizesPreview() {
    // Paints the theme background behind the column; the buttons are left-aligned and packed 2.dp
    // apart.
    Column(
        modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The large button with a drawable arrow on the leading side.
        LargeTertiaryStandardButton(
            icon = painterResource(id = R.drawable.ic_arrow_left_16,),
            iconPosition = IconPosition.Left,
            text = "Button",
            enabled = true,
            onClick = { },
        )
        // The medium button shows the trailing-icon path with a right arrow.
        MediumTertiaryStandardButton(
            icon = painterResource(id = R.drawable.ic_arrow_right_16,),
            iconPosition = IconPosition.Right,
            text = "Button",
            enabled = true,
            onClick = { },
        )
        // Only the small button fills the width, showing how a size preset looks when stretched,
        // while the other two wrap their content.
        SmallTertiaryStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Button",
            enabled = true,
            onClick = { },
        )
    }
}
