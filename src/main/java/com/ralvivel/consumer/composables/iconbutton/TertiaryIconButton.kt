/*
 * Provides three tertiary-styled icon buttons that differ only in which CustomIconButtonSize entry
 * supplies their dimensions. Each wrapper turns that entry's corner radius, size and padding
 * resource ids into Dp values with dimensionResource and builds a RoundedCornerShape from the
 * radius. It fixes the colors to CustomIconButtonDefaults.tertiaryColors, then passes everything
 * to CustomIconButton with the caller's icon, modifier, enabled flag and click handler. A private
 * preview draws every size, first enabled and then disabled.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Standard size variant; icon is the only required argument. onClick defaults to null and is
 * passed on unchanged, so CustomIconButton decides how a missing handler is handled.
 */
@Composable
fun StandardTertiaryIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // dimensionResource reads the current resources during composition. All three lookups use the
    // same Standard entry, which keeps the shape, size and padding consistent with one another.
    CustomIconButton(
        shape = RoundedCornerShape(dimensionResource(CustomIconButtonSize.Standard.cornerRadius)),
        size = dimensionResource(CustomIconButtonSize.Standard.size),
        colors = CustomIconButtonDefaults.tertiaryColors,
        contentPadding = dimensionResource(CustomIconButtonSize.Standard.padding),
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Same as the standard variant except that every dimension comes from the Medium entry, so a
 * change to the shared wiring must be made in all three wrappers.
 */
@Composable
fun MediumTertiaryIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    CustomIconButton(
        shape = RoundedCornerShape(dimensionResource(CustomIconButtonSize.Medium.cornerRadius)),
        size = dimensionResource(CustomIconButtonSize.Medium.size),
        colors = CustomIconButtonDefaults.tertiaryColors,
        contentPadding = dimensionResource(CustomIconButtonSize.Medium.padding),
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Small entry variant, with the same parameters and defaults as the other two.
 */
@Composable
fun SmallTertiaryIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    CustomIconButton(
        shape = RoundedCornerShape(dimensionResource(CustomIconButtonSize.Small.cornerRadius)),
        size = dimensionResource(CustomIconButtonSize.Small.size),
        colors = CustomIconButtonDefaults.tertiaryColors,
        contentPadding = dimensionResource(CustomIconButtonSize.Small.padding),
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Used only by the preview tooling; it is private, so nothing else in the module can call it.
 */
@Preview
@Composable
private fun TertiaryIconButtonPreview() {
    SatisTheme {
        // Stacks six buttons vertically: the three sizes enabled, then the same three again with
        // enabled = false to show the disabled state.
        Column {
            StandardTertiaryIconButton(
                icon = {
                    Icon(
                        painter = painterResource(id = R.drawable.search),
                        contentDescription = "",
                    )
                },
                onClick = {},
            )
            MediumTertiaryIconButton(
                icon = {
                    Icon(
                        painter = painterResource(id = R.drawable.search),
                        contentDescription = "",
                    )
                },
                onClick = {},
            )
            SmallTertiaryIconButton(
                icon = {
                    Icon(
                        painter = painterResource(id = R.drawable.search),
                        contentDescription = "",
                    )
                },
                onClick = {},
            )
            // From here the three sizes repeat with the same icon and only the enabled flag
            // changed.
            StandardTertiaryIconButton(
                icon = {
                    Icon(
                        painter = painterResource(id = R.drawable.search),
                        contentDescription = "",
                    )
                },
                enabled = false,
                onClick = {},
            )
            MediumTertiaryIconButton(
                icon = {
                    Icon(
                        painter = painterResource(id = R.drawable.search),
                        contentDescription = "",
                    )
                },
                enabled = false,
                onClick = {},
            )
            SmallTertiaryIconButton(
                icon = {
                    Icon(
                        painter = painterResource(id = R.drawable.search),
                        contentDescription = "",
                    )
                },
                enabled = false,
                onClick = {},
            )
        }
    }
}
