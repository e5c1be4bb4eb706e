/*
 * Draws a pill-shaped choice chip in two sizes. RegularChoiceChip and SmallChoiceChip take their
 * size's dimens, replace the horizontal padding with spacing_2, and pass everything to ChoiceChip.
 * ChoiceChip picks the background, content and border colors from the enabled and active flags,
 * with disabled taking precedence over active. It then wraps a row of optional start icon, label
 * and optional end icon in a container that takes clicks only when the chip is enabled and has an
 * onClick.
 */
package com.ralvivel.consumer.composables.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Regular ChoiceChip
 */
@Composable
fun RegularChoiceChip(
    text: String,
    active: Boolean,
    modifier: Modifier = Modifier,
    colors: ChipColors = ChipDefaults.tertiaryColors,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null,
) {
    // The horizontalPadding from regularDimens is always replaced by spacing_2, so only the other
    // regular dimens take effect.
    ChoiceChip(
        text = text,
        active = active,
        colors = colors,
        dimens = ChipDefaults.regularDimens.copy(
            horizontalPadding = dimensionResource(id = R.dimen.spacing_2)
        ),
        enabled = enabled,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon,
        modifier = modifier
    )
}


/**
 * Small ChoiceChip
 */
@Composable
fun SmallChoiceChip(
    text: String,
    active: Boolean,
    modifier: Modifier = Modifier,
    colors: ChipColors = ChipDefaults.tertiaryColors,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null,
) {
    // The small chip also uses spacing_2 horizontally, so it differs from the regular chip only in
    // the other fields of smallDimens.
    ChoiceChip(
        text = text,
        active = active,
        colors = colors,
        dimens = ChipDefaults.smallDimens.copy(
            horizontalPadding = dimensionResource(id = R.dimen.spacing_2)
        ),
        enabled = enabled,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon,
        modifier = modifier
    )
}

/**
 * SEE [RegularChoiceChip] and [SmallChoiceChip]
 */
@Composable
fun ChoiceChip(
    text: String,
    active: Boolean,
    colors: ChipColors,
    dimens: ChipDimens,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    startIcon: (@Composable () -> Unit)?,
    endIcon: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Each color follows the same three-way choice: disabled uses the disabled color whatever
    // active is, enabled and active uses the active color, and otherwise the normal color. A
    // disabled chip also passes null for onClick, so it renders as a plain Surface.
    ChoiceChipContainer(
        backgroundColor = if (!enabled) {
            colors.backgroundDisabledColor
        } else {
            // This branch runs only when enabled is true, so active alone decides between the
            // active and normal background.
            if (enabled && active) {
                colors.backgroundActiveColor
            } else colors.backgroundColor
        },
        contentColor = if (!enabled) {
            // The icon colors become the surface's content color, which icons that read the
            // ambient content color will take. The label text sets its own color separately.
            colors.iconDisabledColor
        } else {
            if (enabled && active) {
                colors.iconActiveColor
            } else colors.iconColor
        },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_full)),
        border = BorderStroke(
            width = dimens.borderWidth,
            color = if (!enabled) {
                colors.borderDisabledColor
            } else {
                if (enabled && active) {
                    colors.borderActiveColor
                } else colors.borderColor
            }
        ),
        onClick = if (enabled) onClick else null,
        modifier = modifier
    ) {
        // The padding sits inside the bordered shape, so the chip's size is the content plus
        // dimens padding on each side.
        ChoiceChipContent(
            text = text,
            active = active,
            colors = colors,
            dimens = dimens,
            enabled = enabled,
            startIcon = startIcon,
            endIcon = endIcon,
            modifier = Modifier.padding(
                horizontal = dimens.horizontalPadding,
                vertical = dimens.verticalPadding
            )
        )
    }
}

@Composable
private fun ChoiceChipContainer(
    backgroundColor: Color,
    contentColor: Color,
    shape: Shape,
    border: BorderStroke,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Without onClick the chip is a plain Surface that takes no clicks. The enabled flag is not
    // passed to either container; a disabled chip arrives here without onClick.
    if (onClick != null) {
        ClickableSurface(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor,
            border = border,
            content = content
        )
    } else {
        Surface(
            modifier = modifier,
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor,
            border = border,
            content = content
        )
    }
}

/**
 * Lays out the row inside the container; the caller supplies the padding through modifier.
 */
@Composable
private fun ChoiceChipContent(
    text: String,
    active: Boolean,
    colors: ChipColors,
    dimens: ChipDimens,
    enabled: Boolean,
    startIcon: (@Composable () -> Unit)?,
    endIcon: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer is added only alongside a start icon, so a chip without one has its label
        // start right at the padding.
        startIcon?.let {
            it()
            Spacer(modifier = Modifier.width(dimens.iconPadding))
        }
        // Text gets an explicit color from the text colors, using the same disabled, active and
        // normal order as the container colors. It does not inherit the icon-based content color.
        Text(
            text = text,
            style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
                color = if (!enabled) {
                    colors.textDisabledColor
                } else {
                    if (enabled && active) {
                        colors.textActiveColor
                    } else colors.textColor
                }
            )
        )
        // The spacer comes before the end icon, mirroring the start side, so iconPadding always
        // separates an icon from the label.
        endIcon?.let {
            Spacer(modifier = Modifier.width(dimens.iconPadding))
            it()
        }
    }
}

/**
 * Shows an active regular chip with the default tertiary colors. With no onClick given, it renders
 * through the non-clickable Surface branch.
 */
@Preview
@Composable
private fun ChoiceChipPreview() {
    SatisTheme {
        Column(
            modifier = Modifier
                .background(SatisTheme.colorScheme.background)
                .padding(dimensionResource(id = R.dimen.spacing_2))
        ) {
            RegularChoiceChip(
                text = "Label",
                active = true,
            )
        }
    }
}
