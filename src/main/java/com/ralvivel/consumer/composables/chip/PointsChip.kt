/*
 * Draws a pill-shaped points chip in a regular and a small preset size. RegularPointsChip and
 * SmallPointsChip only choose a ChipDimens and pass an empty end icon to PointsChip. PointsChip
 * picks colors from the enabled flag, chooses a clickable or plain surface, and hands layout to
 * PointsChipContent. That content stacks the label row and a progress indicator in one Box, and
 * the loading flag sets which of the two is visible through alpha. No state is held: every value
 * is rebuilt from the parameters on each recomposition.
 */
package com.ralvivel.consumer.composables.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Preset with regular dimens and no end icon; with the default null onClick the chip renders as
 * the non-clickable Surface branch.
 */
@Composable
fun RegularPointsChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    PointsChip(
        modifier = modifier,
        text = text,
        enabled = enabled,
        loading = loading,
        dimens = ChipDefaults.regularDimens,
        endIcon = {},
        onClick = onClick,
    )
}

/**
 * Same as RegularPointsChip but with the small dimens, so only the paddings from
 * ChipDefaults.smallDimens differ.
 */
@Composable
fun SmallPointsChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    PointsChip(
        modifier = modifier,
        text = text,
        enabled = enabled,
        loading = loading,
        dimens = ChipDefaults.smallDimens,
        endIcon = {},
        onClick = onClick,
    )
}

@Composable
fun PointsChip(
    text: String,
    enabled: Boolean,
    loading: Boolean,
    dimens: ChipDimens,
    endIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    colors: ChipColors = ChipDefaults.pointsColors,
    onClick: (() -> Unit)? = null,
) {
    // Both colors are fixed here, so both surface branches and the content share the same enabled
    // or disabled palette.
    val backgroundColor = if (enabled) colors.backgroundColor else colors.backgroundDisabledColor
    // The surface's content color comes from the icon colors, while the label sets its own text
    // color explicitly below.
    val contentColor = if (enabled) colors.iconColor else colors.iconDisabledColor

    // One shape serves both branches, so clickable and plain chips look the same.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full))
    // Without onClick, or while disabled, the chip is a plain Surface with no click handling.
    if (onClick != null && enabled) {
        ClickableSurface(
            modifier = modifier,
            onClick = onClick,
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor,
        ) {
            PointsChipContent(text = text, enabled = enabled, loading = loading, dimens = dimens, endIcon = endIcon, colors = colors)
        }
    } else {
        // Zero elevations and no border leave only the flat background color.
        Surface(
            modifier = modifier,
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = null
        ) {
            PointsChipContent(text = text, enabled = enabled, loading = loading, dimens = dimens, endIcon = endIcon, colors = colors)
        }
    }
}

@Composable
private fun PointsChipContent(text: String, enabled: Boolean, loading: Boolean, dimens: ChipDimens, endIcon: @Composable () -> Unit, colors: ChipColors) {
    // Extra side padding applies only when loading with empty text. For example, loading with ""
    // adds spacing_3 on each side, while loading with "10" adds 0.dp, since the hidden text
    // already gives the chip width.
    val contentSpacing = if(loading && text.isEmpty()) dimensionResource(R.dimen.spacing_3) else 0.dp
    Box(modifier = Modifier.padding(horizontal = contentSpacing), contentAlignment = Alignment.Center) {
        // The content is hidden, not removed, while loading so the chip keeps its size
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimens.horizontalPadding,
                    vertical = dimens.verticalPadding
                )
                .alpha(if (loading) 0f else 1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
                    color = if (enabled) colors.textColor else colors.textDisabledColor
                )
            )
            // The spacer is always laid out, even with the empty endIcon the presets pass, so
            // there is always a trailing gap of iconPadding.
            Spacer(Modifier.width(dimens.iconPadding))
            endIcon()
        }
        // The indicator is always composed and centered over the row by the Box. Alpha only shows
        // it while loading. It uses textColor whatever the enabled state.
        CircularProgressIndicator(
            modifier = Modifier
                .size(dimensionResource(R.dimen.spacing_4))
                .alpha(if (loading) 1f else 0f),
            color = colors.textColor,
            strokeWidth = dimensionResource(R.dimen.spacing_0_5),
        )
    }
}

/**
 * The preview shows both presets side by side, idle and loading, each with a click handler so the
 * clickable branch is drawn.
 */
@Composable
@Preview
private fun PointsChipPreview() {
    SatisTheme {
        Column {
            Row {
                RegularPointsChip(text = "10 punti", loading = false, onClick = {})
                RegularPointsChip(text = "10 punti", loading = true, onClick = {})
            }
            Row {
                SmallPointsChip(text = "10", loading = false, onClick = {})
                SmallPointsChip(text = "10", loading = true, onClick = {})
            }
        }
    }
}
