package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * [LocalContentColor] is used as default for the [color] param.
 *
 * @param [color] color of the icon. If unspecified [LocalContentColor] is used
 */
@Composable
public fun SmallDiamondIcon(
  color: Color = LocalContentColor.current,
) {
  DiamondIcon(
    color = color,
    size = IconSize.SMALL,
  )
}

/**
 * [LocalContentColor] is used as default for the [color] param.
 *
 * @param [color] color of the icon, If unspecified [LocalContentColor] is used
 */
@Composable
public fun RegularDiamondIcon(
  color: Color = LocalContentColor.current,
) {
  DiamondIcon(
    color = color,
    size = IconSize.REGULAR,
  )
}

@Composable
private fun DiamondIcon(
  color: Color,
  size: IconSize,
) {
  // Only SMALL gets the 16 drawable. REGULAR and every other size, including LARGE, fall back to
  // the 24 drawable.
  val iconPainter = when (size) {
    IconSize.SMALL -> painterResource(id = R.drawable.ic_diamond_16)
    IconSize.REGULAR -> painterResource(id = R.drawable.ic_diamond_24)
    else -> painterResource(id = R.drawable.ic_diamond_24)
  }

  // The tint recolors the whole drawable with color, and the description is the same fixed text
  // for every size.
  Icon(
    painter = iconPainter,
    contentDescription = "Diamond Icon",
    tint = color,
  )
}

@Preview
@Composable
private fun DiamondIconPreview() {
  // Wrapped in SatisTheme so that SatisTheme.colorScheme resolves.
  SatisTheme {
    DiamondIcon(
      color = SatisTheme.colorScheme.onBackground,
      size = IconSize.SMALL,
    )
  }
}
