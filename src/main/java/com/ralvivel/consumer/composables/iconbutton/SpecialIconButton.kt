/*
 * Offers special-colored icon buttons in three fixed sizes plus a general one sized by a
 * parameter. The fixed-size functions each forward all their arguments to SpecialIconButton,
 * changing only the size. SpecialIconButton turns the size's corner radius, size and padding
 * resource ids into dimensions and hands them, with the special colors, to CustomIconButton. A
 * preview at the end shows two standard buttons in a row.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Icon button with the special colors, in the standard size
 */
@Composable
fun StandardSpecialIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Only the size is fixed here; icon, modifier, enabled and onClick pass through unchanged, so
    // a null onClick stays null.
    SpecialIconButton(
        icon = icon,
        modifier = modifier,
        size = CustomIconButtonSize.Standard,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Icon button with the special colors, in the medium size
 */
@Composable
fun MediumSpecialIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Same forwarding as the standard variant, with the medium size.
    SpecialIconButton(
        icon = icon,
        modifier = modifier,
        size = CustomIconButtonSize.Medium,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Icon button with the special colors, in the small size
 */
@Composable
fun SmallSpecialIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Same forwarding as the standard variant, with the small size.
    SpecialIconButton(
        icon = icon,
        modifier = modifier,
        size = CustomIconButtonSize.Small,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Icon button with the special colors and rounded corners, sized by [size]
 */
@Composable
fun SpecialIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    size: CustomIconButtonSize = CustomIconButtonSize.Standard,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The size parameter holds resource ids, not Dp values. Each id is read with dimensionResource
    // during composition, so the corner radius, the button size and the inner padding all come
    // from one size entry and follow the current resource configuration.
    CustomIconButton(
        shape = RoundedCornerShape(dimensionResource(size.cornerRadius)),
        size = dimensionResource(size.size),
        colors = CustomIconButtonDefaults.specialColors,
        contentPadding = dimensionResource(size.padding),
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}

//region previews
@Preview
@Composable
private fun SpecialIconButtonPreview() {
    // The icon tints read SatisTheme.colorScheme, so the preview content sits inside SatisTheme.
    SatisTheme {
        // The outer padding and the spacing between buttons both come from dimension resources.
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_1to_extra_large)),
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.padding_1to_large)
            )
        ) {
            StandardSpecialIconButton(
                icon = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_add),
                        contentDescription = stringResource(id = R.string.accessibility_action_add),
                        colorFilter = ColorFilter.tint(SatisTheme.colorScheme.onBackground)
                    )
                },
                onClick = {},
            )
            // This button leaves out onClick, so it gets the null default, next to one that has a
            // click handler.
            StandardSpecialIconButton(
                icon = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_flash_off),
                        contentDescription = stringResource(id = R.string.accessibility_action_increase_volume),
                        colorFilter = ColorFilter.tint(SatisTheme.colorScheme.onBackground)
                    )
                },
            )
        }
    }
}
//endregion
