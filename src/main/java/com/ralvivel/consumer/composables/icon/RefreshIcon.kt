/*
 * Draws a refresh vector icon in small and regular sizes. Each public composable passes its tint
 * and an IconSize into a private one, which chooses the drawable and tints a Material3 Icon.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallRefreshIcon(
  color: Color = LocalContentColor.current
) {
  RefreshIcon(color, IconSize.SMALL)
}

@Composable
fun RegularRefreshIcon(
  color: Color = LocalContentColor.current
) {
  RefreshIcon(color, IconSize.REGULAR)
}

@Composable
private fun RefreshIcon(color: Color, size: IconSize) {
  // SMALL selects the 16 drawable and REGULAR the 24; any other IconSize value falls through to
  // the 24 drawable too.
  val painter = when (size) {
    IconSize.SMALL -> painterResource(id = R.drawable.ic_refresh_16)
    IconSize.REGULAR -> painterResource(id = R.drawable.ic_refresh_24)
    else -> painterResource(id = R.drawable.ic_refresh_24)
  }
  Icon(
    painter = painter,
    contentDescription = "Refresh Icon",
    tint = color
  )
}

@Preview(showBackground = true)
@Composable
private fun RefreshIconPreview() {
  SatisTheme {
    SmallRefreshIcon()
    RegularRefreshIcon()
  }
}
