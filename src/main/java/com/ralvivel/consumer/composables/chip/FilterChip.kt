package com.ralvivel.consumer.composables.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Regular-sized interactive filter chip composable.
 *
 * Example:
 * ```
 * // Filter active
 * RegularFilterChip(
 *     text = "Filter",
 *     active = true,
 *     onClick = {}
 * )
 *
 * // Filter with activeIcon - disappears if inactive (default behavior)
 * RegularFilterChip(
 *     text = "Filter",
 *     active = true,
 *     activeIcon = {
 *         Icon(
 *             modifier = Modifier.padding(...),
 *             painter = painterResource(...),
 *             contentDescription = "..."
 *         )
 *     },
 *     onClick = {}
 * )
 *
 * // Filter in loading
 * RegularFilterChip(
 *     text = "Filter",
 *     active = false,
 *     loading = true,
 *     onClick = {}
 * )
 * ```
 *
 * @param text Chip label text
 * @param active Whether the chip is currently active (selected)
 * @param modifier Optional [Modifier] for this Chip
 * @param colors [ChipColors] that will be used to resolve the colors used in this Chip composable.
 *  Defaults to [ChipDefaults.tertiaryColors]
 * @param loading Whether the chip is currently loading
 * @param enabled Whether the chip is enabled
 * @param onClick Optional click callback for the chip - if null, the chip is not interactive
 * @param startIcon Optional icon to display before the text
 * @param endIcon Optional icon to display after the text
 * @param activeIcon Icon to display when active - can be positioned via [activeIconAtEnd]
 * @param activeIconAtEnd Whether to position the [activeIcon] at the end instead of the start
 * @param animationDuration Duration of the animation when clicking the chip
 */
@Composable
fun RegularFilterChip(
  text: String,
  active: Boolean,
  modifier: Modifier = Modifier,
  colors: ChipColors = ChipDefaults.tertiaryColors,
  loading: Boolean = false,
  enabled: Boolean = true,
  onClick: (() -> Unit)? = null,
  startIcon: (@Composable () -> Unit)? = null,
  endIcon: (@Composable () -> Unit)? = null,
  activeIcon: (@Composable () -> Unit)? = {
    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
  },
  activeIconAtEnd: Boolean = false,
  animationDuration: Long = 1000L
) = FilterChip(
  text = text,
  active = active,
  colors = colors,
  dimens = ChipDefaults.regularDimens.copy(
    iconPadding = dimensionResource(R.dimen.spacing_2)
  ),
  loading = loading,
  enabled = enabled,
  onClick = onClick,
  startIcon = startIcon,
  endIcon = endIcon,
  activeIcon = activeIcon,
  activeIconAtEnd = activeIconAtEnd,
  animationDuration = animationDuration,
  modifier = modifier
)

/**
 * Small-sized interactive filter chip composable.
 *
 * Example:
 * ```
 * // Filter active
 * SmallFilterChip(
 *     text = "Filter",
 *     active = true,
 *     onClick = {}
 * )
 *
 * // Filter with activeIcon - disappears if inactive (default behavior)
 * SmallFilterChip(
 *     text = "Filter",
 *     active = true,
 *     activeIcon = {
 *         Icon(
 *             modifier = Modifier.padding(...),
 *             painter = painterResource(...),
 *             contentDescription = "..."
 *         )
 *     },
 *     onClick = {}
 * )
 *
 * // Filter with activeIcon at end - disappears if inactive (default behavior)
 * SmallFilterChip(
 *     text = "Filter",
 *     active = true,
 *     activeIcon = {
 *         Icon(
 *             modifier = Modifier.padding(...),
 *             painter = painterResource(...),
 *             contentDescription = "..."
 *         )
 *     },
 *     activeIconAtEnd = true, // Position at end
 *     onClick = {}
 * )
 *
 * // Filter in loading
 * SmallFilterChip(
 *     text = "Filter",
 *     active = false,
 *     loading = true,
 *     onClick = {}
 * )
 * ```
 *
 * @param text Chip label text
 * @param active Whether the chip is currently active (selected)
 * @param modifier Optional [Modifier] for this Chip
 * @param colors [ChipColors] that will be used to resolve the colors used in this Chip composable.
 *  Defaults to [ChipDefaults.tertiaryColors]
 * @param loading Whether the chip is currently loading
 * @param enabled Whether the chip is enabled
 * @param onClick Optional click callback for the chip - if null, the chip is not interactive
 * @param startIcon Optional icon to display before the text
 * @param endIcon Optional icon to display after the text
 * @param activeIcon Icon to display when active - can be positioned via [activeIconAtEnd]
 * @param activeIconAtEnd Whether to position the [activeIcon] at the end instead of the start
 * @param animationDuration Duration of the animation when clicking the chip
 */
@Composable
fun SmallFilterChip(
  text: String,
  active: Boolean,
  modifier: Modifier = Modifier,
  colors: ChipColors = ChipDefaults.tertiaryColors,
  loading: Boolean = false,
  enabled: Boolean = true,
  onClick: (() -> Unit)? = null,
  startIcon: (@Composable () -> Unit)? = null,
  endIcon: (@Composable () -> Unit)? = null,
  activeIcon: (@Composable () -> Unit)? = {
    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
  },
  activeIconAtEnd: Boolean = false,
  animationDuration: Long = 1000L
) = FilterChip(
  text = text,
  active = active,
  colors = colors,
  dimens = ChipDefaults.smallDimens.copy(
    iconPadding = dimensionResource(R.dimen.spacing_2)
  ),
  loading = loading,
  enabled = enabled,
  onClick = onClick,
  startIcon = startIcon,
  endIcon = endIcon,
  activeIcon = activeIcon,
  activeIconAtEnd = activeIconAtEnd,
  animationDuration = animationDuration,
  modifier = modifier
)

/**
 * Shared implementation behind the regular and small chips, which differ only in the dimens they
 * pass. A disabled chip takes no taps; otherwise whether the chip reacts to taps depends on
 * `onClick`.
 */
@Composable
fun FilterChip(
  text: String,
  active: Boolean,
  colors: ChipColors,
  dimens: ChipDimens,
  loading: Boolean,
  enabled: Boolean,
  onClick: (() -> Unit)?,
  startIcon: (@Composable () -> Unit)?,
  endIcon: (@Composable () -> Unit)?,
  activeIcon: (@Composable () -> Unit)? = {
    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
  },
  activeIconAtEnd: Boolean = false,
  animationDuration: Long = 1000L,
  modifier: Modifier = Modifier
) {
  val accessibilityDescription = if (active) {
    stringResource(R.string.accessibility_filter_active, text)
  } else {
    stringResource(R.string.accessibility_filter_inactive, text)
  }
  // Disabled is checked before active, so a disabled chip uses disabled colors even when active.
  // The same order applies to border and text colors.
  val backgroundColor = when {
    !enabled -> colors.backgroundDisabledColor
    active -> colors.backgroundActiveColor
    else -> colors.backgroundColor
  }
  // Icon colors are passed down as the surface content color, so icons and the loading indicator
  // that read `LocalContentColor` follow them. The text sets its own color explicitly instead.
  val contentColor = when {
    !enabled -> colors.iconDisabledColor
    active -> colors.iconActiveColor
    else -> colors.iconColor
  }
  // One shape is shared by the surface fill and its border, so both follow the same corners.
  val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full))
  val border = BorderStroke(
    dimens.borderWidth,
    when {
      !enabled -> colors.borderDisabledColor
      active -> colors.borderActiveColor
      else -> colors.borderColor
    }
  )

  FilterChipContainer(
    backgroundColor = backgroundColor,
    textColor = contentColor,
    shape = shape,
    border = border,
    onClick = if (enabled) onClick else null,
    modifier = modifier,
    animationDuration = animationDuration
  ) {
    // Semantics properties for the filter chip container
    val properties: SemanticsPropertyReceiver.() -> Unit =
      remember(accessibilityDescription) {
        {
          // Remembered per description, so the semantics lambda is rebuilt only when the active
          // state or the label changes. The description names the label together with its active
          // or inactive state.
          contentDescription = accessibilityDescription
        }
      }
    // Padding is applied to the content inside the surface, so the border and background wrap the
    // padded row.
    FilterChipContent(
      text = text,
      active = active,
      colors = colors,
      dimens = dimens,
      loading = loading,
      enabled = enabled,
      startIcon = startIcon,
      endIcon = endIcon,
      activeIcon = activeIcon,
      activeIconAtEnd = activeIconAtEnd,
      modifier = Modifier
        .padding(horizontal = dimens.horizontalPadding, vertical = dimens.verticalPadding)
        .semantics(properties = properties)
    )
  }
}

/**
 * Picks a clickable or plain surface depending on whether a click callback is given.
 */
@Composable
private fun FilterChipContainer(
  backgroundColor: Color,
  textColor: Color,
  shape: Shape,
  border: BorderStroke,
  onClick: (() -> Unit)?,
  modifier: Modifier,
  animationDuration: Long = 1000L,
  content: @Composable () -> Unit
) {
  // Without a callback a plain Surface is used, with no click handling, and `animationDuration`
  // has no effect.
  if (onClick != null) {
    ClickableSurface(
      onClick = onClick,
      modifier = modifier,
      shape = shape,
      color = backgroundColor,
      contentColor = textColor,
      border = border,
      animationDuration = animationDuration,
      content = content
    )
  } else {
    Surface(
      modifier = modifier,
      shape = shape,
      color = backgroundColor,
      contentColor = textColor,
      border = border,
      content = content
    )
  }
}

/**
 * Lays out the optional start slot, the label and the optional end slot in one vertically centered
 * row.
 */
@Composable
private fun FilterChipContent(
  text: String,
  active: Boolean,
  colors: ChipColors,
  dimens: ChipDimens,
  loading: Boolean,
  enabled: Boolean,
  startIcon: (@Composable () -> Unit)?,
  endIcon: (@Composable () -> Unit)?,
  activeIcon: (@Composable () -> Unit)?,
  activeIconAtEnd: Boolean,
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Start icon/loading
    when {
      // Only one start slot is drawn, with loading first, then a start-positioned active icon,
      // then `startIcon`. A loading chip shows neither the active icon nor `startIcon` at the
      // start.
      loading -> {
        LoadingIndicator()
        Spacer(modifier = Modifier.width(dimens.iconPadding))
      }

      // When the active icon goes at the end, or the chip is inactive, this branch is skipped and
      // `startIcon` is shown instead.
      active && activeIcon != null && !activeIconAtEnd -> {
        activeIcon()
        Spacer(modifier = Modifier.width(dimens.iconPadding))
      }

      startIcon != null -> {
        startIcon()
        Spacer(modifier = Modifier.width(dimens.iconPadding))
      }
    }

    // Text content
    Text(
      text = text,
      style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
        color = when {
          !enabled -> colors.textDisabledColor
          active -> colors.textActiveColor
          else -> colors.textColor
        }
      )
    )

    // End icons
    when {
      // An end-positioned active icon replaces `endIcon` while active. With `activeIconAtEnd`
      // true, `startIcon` still shows at the start, since the start branch for the active icon
      // does not match.
      active && activeIcon != null && activeIconAtEnd -> {
        // The spacer sits between text and icon, so it comes before the icon here and after it in
        // the start slot.
        Spacer(modifier = Modifier.width(dimens.iconPadding))
        activeIcon()
      }

      endIcon != null -> {
        Spacer(modifier = Modifier.width(dimens.iconPadding))
        endIcon()
      }
    }
  }
}

/**
 * A small progress indicator sized to sit in the start icon slot.
 */
@Composable
private fun LoadingIndicator() {
  // The same value is used as padding and stroke width. In the 16dp box this leaves 16 - 2 × 1.5 =
  // 13dp for the indicator.
  val indicatorBorder = 1.5.dp
  // The color is read from the surrounding content color, so it matches the enabled, active or
  // default icon color chosen by the chip.
  val indicatorColor = LocalContentColor.current
  CircularProgressIndicator(
    modifier = Modifier
      .size(16.dp)
      .padding(indicatorBorder),
    color = indicatorColor,
    strokeWidth = indicatorBorder
  )
}

// Previews

@Preview(showBackground = true)
@Composable
private fun FilterChipPreview() {
  SatisTheme {
    Column {
      RegularFilterChip(text = "Filter", active = true, onClick = {})
      RegularFilterChip(text = "Filter", active = false, onClick = {})
      SmallFilterChip(text = "Filter", active = true, activeIconAtEnd = true, onClick = {})
      SmallFilterChip(text = "Filter", active = false, loading = true, onClick = {})
      // A disabled chip with no callback, which renders as a plain, non-interactive surface.
      SmallFilterChip(text = "Filter", active = false, enabled = false)
    }
  }
}
