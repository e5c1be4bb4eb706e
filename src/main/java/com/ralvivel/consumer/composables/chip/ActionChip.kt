/*
 * Chip composables for Jetpack Compose. Thin wrappers fix a colour set (primary, secondary, ghost,
 * dynamic or caller-supplied) and a size (regular, small or circular dimens from ChipDefaults),
 * then forward every other argument to the ActionChip overloads. The String overload of ActionChip
 * wraps its text in an AnnotatedString and calls the AnnotatedString overload, which does the real
 * work. That overload derives an effective enabled flag from enabled and loading, picks colours,
 * and hands a container either a ClickableSurface or a plain Surface, depending on whether a click
 * handler exists. Inside, ActionChipContent lays out an optional start icon, single-line scrolling
 * text and an optional end icon. While loading, the content turns transparent under a centred
 * progress indicator, so the chip keeps its measured size.
 */
package com.ralvivel.consumer.composables.chip

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Regular-size chip in the primary colours. This wrapper offers no loading flag, so
 * PrimaryActionChip never shows a progress indicator.
 */
@Composable
fun RegularPrimaryActionChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    PrimaryActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        dimens = ChipDefaults.regularDimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

@Composable
fun SmallPrimaryActionChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null,
) {
    PrimaryActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        dimens = ChipDefaults.smallDimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * Primary colours with caller-chosen dimens. It is a pure pass-through to ActionChip and fixes
 * only the colour set.
 */
@Composable
fun PrimaryActionChip(
    text: String,
    dimens: ChipDimens,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    ActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = ChipDefaults.primaryColors,
        dimens = dimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * Regular secondary chip, and the only regular-size wrapper that forwards a loading flag.
 */
@Composable
fun RegularSecondaryActionChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null,
) {
    SecondaryActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        dimens = ChipDefaults.regularDimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * It has no loading parameter, so SecondaryActionChip's default of false always applies to the
 * small secondary chip.
 */
@Composable
fun SmallSecondaryActionChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    SecondaryActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        dimens = ChipDefaults.smallDimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * Secondary colours with caller-chosen dimens. Of the colour-specific helpers, this is the only
 * one that passes loading on to ActionChip.
 */
@Composable
fun SecondaryActionChip(
    text: String,
    dimens: ChipDimens,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    ActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = ChipDefaults.secondaryColors,
        dimens = dimens,
        onClick = onClick,
        loading = loading,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * Icon-only secondary chip using the regular circular dimens rather than the regular text dimens.
 */
@Composable
fun RegularSecondaryIconActionChip(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null
) {
    SecondaryIconActionChip(
        modifier = modifier,
        enabled = enabled,
        dimens = ChipDefaults.regularCircularDimens,
        onClick = onClick,
        icon = icon
    )
}

@Composable
fun SmallSecondaryIconActionChip(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null
) {
    SecondaryIconActionChip(
        modifier = modifier,
        enabled = enabled,
        dimens = ChipDefaults.smallCircularDimens,
        onClick = onClick,
        icon = icon
    )
}

/**
 * Icon-only chip. No text is named, so the String ActionChip overload is chosen and its empty
 * default text applies. ActionChipContent therefore draws neither a Text nor the spacer after the
 * icon, and the chip holds only the icon. The icon is passed as startIcon with no endIcon, so no
 * trailing spacer is added either.
 */
@Composable
fun SecondaryIconActionChip(
    dimens: ChipDimens,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null
) {
    ActionChip(
        modifier = modifier,
        enabled = enabled,
        colors = ChipDefaults.secondaryColors,
        dimens = dimens,
        onClick = onClick,
        startIcon = icon,
        endIcon = null
    )
}

/**
 * Regular-size chip in the ghost colours. Text, icons, enabled state and click handler pass
 * through unchanged.
 */
@Composable
fun RegularGhostActionChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    GhostActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        dimens = ChipDefaults.regularDimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

@Composable
fun SmallGhostActionChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    GhostActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        dimens = ChipDefaults.smallDimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * Ghost colours with caller-chosen dimens, forwarded directly to ActionChip.
 */
@Composable
fun GhostActionChip(
    text: String,
    dimens: ChipDimens,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    ActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = ChipDefaults.ghostColors,
        dimens = dimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * Regular-size chip in the dynamic colour set from ChipDefaults.
 */
@Composable
fun RegularDynamicActionChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    DynamicActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        dimens = ChipDefaults.regularDimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

@Composable
fun SmallDynamicActionChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    DynamicActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        dimens = ChipDefaults.smallDimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * Dynamic colours with caller-chosen dimens, forwarded directly to ActionChip.
 */
@Composable
fun DynamicActionChip(
    text: String,
    dimens: ChipDimens,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    ActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = ChipDefaults.dynamicColors,
        dimens = dimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * Regular-size chip whose colours come from the caller instead of a preset in ChipDefaults.
 */
@Composable
fun RegularActionChip(
    text: String,
    colors: ChipColors,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    ActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        dimens = ChipDefaults.regularDimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * Wraps the plain string in an AnnotatedString and delegates to the AnnotatedString overload of
 * SmallActionChip, which applies the small dimens.
 */
@Composable
fun SmallActionChip(
    text: String,
    colors: ChipColors,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null,
) {
    SmallActionChip(
        text = AnnotatedString(text),
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * Small chip with caller colours and styled text, forwarded to the AnnotatedString ActionChip.
 */
@Composable
fun SmallActionChip(
    text: AnnotatedString,
    colors: ChipColors,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null
) {
    ActionChip(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        dimens = ChipDefaults.smallDimens,
        onClick = onClick,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * startIcon and endIcon have no defaults but follow defaulted parameters, so callers must pass
 * them by name. The text is wrapped in an AnnotatedString before delegating. Whitespace-only text
 * later counts as absent.
 */
@Composable
fun ActionChip(
    colors: ChipColors,
    dimens: ChipDimens,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    text: String = "",
    loading: Boolean = false,
    startIcon: (@Composable () -> Unit)?,
    endIcon: (@Composable () -> Unit)?
) {
    ActionChip(
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        dimens = dimens,
        onClick = onClick,
        text = AnnotatedString(text),
        loading = loading,
        startIcon = startIcon,
        endIcon = endIcon
    )
}

/**
 * Renders the chip: resolves state and colours, wraps everything in the container, then stacks the
 * content and an optional spinner in a centred, padded Box.
 */
@Composable
fun ActionChip(
    text: AnnotatedString,
    colors: ChipColors,
    dimens: ChipDimens,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    startIcon: (@Composable () -> Unit)?,
    endIcon: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
    loading: Boolean = false
) {
    // Loading forces the disabled state. For example, enabled = true with loading = true gives
    // false, so the disabled background and icon colours are used and the container gets enabled =
    // false.
    val actuallyEnabled = enabled and !loading
    val background = if (actuallyEnabled) colors.backgroundColor else colors.backgroundDisabledColor
    // The icon colours become the container's content colour. Text sets its own colour through its
    // style below, so it does not depend on this value.
    val contentColor = if (actuallyEnabled) colors.iconColor else colors.iconDisabledColor
    // The corner radius is read from a dimension resource, so every chip size shares the same
    // rounding.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_full))

    // While loading, the remembered empty lambda is non-null even when the caller passed null. A
    // chip with no handler therefore switches to the ClickableSurface branch for as long as
    // loading is true, with enabled false.
    ActionChipContainer(
        modifier = modifier,
        backgroundColor = background,
        contentColor = contentColor,
        shape = shape,
        // While loading, clicks are swallowed by a no-op handler.
        onClick = if (loading) remember { {} } else onClick,
        enabled = actuallyEnabled
    ) {
        // Padding comes from dimens, so chip size is set here. Centre alignment places the spinner
        // over the middle of the content.
        Box(
            modifier = Modifier.padding(
                horizontal = dimens.horizontalPadding,
                vertical = dimens.verticalPadding
            ),
            contentAlignment = Alignment.Center
        ) {
            // The effective flag is passed on, so text also takes textDisabledColor while loading,
            // although it is hidden then.
            ActionChipContent(
                text = text,
                startIcon = startIcon,
                endIcon = endIcon,
                enabled = actuallyEnabled,
                loading = loading,
                colors = colors,
                dimens = dimens
            )
            // The indicator is declared after the content, so the Box draws it on top. It uses
            // textColor rather than the disabled text colour, and its size and stroke come from
            // spacing resources.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(dimensionResource(R.dimen.spacing_4)),
                    strokeWidth = dimensionResource(R.dimen.spacing_0_5),
                    color = colors.textColor
                )
            }
        }
    }
}

/**
 * Chooses the surface type. Only the clickable branch receives the enabled flag.
 */
@Composable
private fun ActionChipContainer(
    backgroundColor: Color,
    contentColor: Color,
    shape: Shape,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // A non-null handler needs ClickableSurface, which takes enabled and onClick.
    if (onClick != null) {
        ClickableSurface(
            modifier = modifier,
            color = backgroundColor,
            shape = shape,
            contentColor = contentColor,
            enabled = enabled,
            onClick = onClick,
            content = content
        )
    } else {
        // The plain Surface takes no enabled or click arguments, so here enabled only matters
        // through the colours chosen by the caller.
        Surface(
            modifier = modifier,
            color = backgroundColor,
            shape = shape,
            contentColor = contentColor,
            content = content
        )
    }
}

@Composable
private fun ActionChipContent(
    text: String,
    colors: ChipColors,
    dimens: ChipDimens,
    enabled: Boolean,
    loading: Boolean,
    startIcon: (@Composable () -> Unit)?,
    endIcon: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
) {
    ActionChipContent(
        text = AnnotatedString(text),
        startIcon = startIcon,
        endIcon = endIcon,
        enabled = enabled,
        loading = loading,
        colors = colors,
        dimens = dimens,
        modifier = modifier
    )
}

/**
 * Lays out start icon, text and end icon in one vertically centred row.
 */
@Composable
private fun ActionChipContent(
    text: AnnotatedString,
    colors: ChipColors,
    dimens: ChipDimens,
    enabled: Boolean,
    loading: Boolean,
    startIcon: (@Composable () -> Unit)?,
    endIcon: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Alpha 0 hides the row but still measures and places it, so the chip keeps the same width and
    // height while the spinner shows.
    Row(
        modifier = modifier.alpha(if (loading) 0f else 1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            if (startIcon != null) {
                // The gap after the start icon appears only when text is not blank, so an
                // icon-only chip has no trailing space.
                startIcon()
                if (!text.isBlank()) {
                    Spacer(modifier = Modifier.width(dimens.iconPadding))
                }
            }
            if (!text.isBlank()) {
                // Limited to one line with basicMarquee, so text wider than the chip scrolls
                // horizontally instead of wrapping. The colour comes from textColor or
                // textDisabledColor, depending on the enabled flag received.
                Text(
                    modifier = Modifier.basicMarquee(),
                    text = text,
                    maxLines = 1,
                    style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
                        color = if (enabled) colors.textColor else colors.textDisabledColor
                    )
                )
            }
            if (endIcon != null) {
                // Unlike the start side, this spacer does not depend on the text, so an end icon
                // always sits iconPadding after whatever precedes it, even when it is alone.
                Spacer(modifier = Modifier.width(dimens.iconPadding))
                endIcon()
            }
        }
    )
}

/**
 * Preview of a regular primary chip with short text and no handler, so it renders through the
 * plain Surface branch.
 */
@Preview
@Composable
private fun ActionChipPreview() {
    SatisTheme {
        RegularPrimaryActionChip(text = "Text")
    }
}
