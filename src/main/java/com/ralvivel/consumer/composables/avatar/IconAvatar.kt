/*
 * Draws a circular avatar with a tinted icon centred on a filled background. The public composable
 * passes its arguments to a private implementation that always uses AvatarSize.standard. Callers
 * can therefore change only the colors and modifier.
 */
package com.ralvivel.consumer.composables.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

val defaultIconAvatarColors: IconAvatarColors
  /**
   * The getter is composable because colorResource reads resources from composition, and it builds
   * new colors on every read.
   */
  @Composable
  get() =
    IconAvatarColors(
      background = colorResource(R.color.bg_action_primary),
      icon = colorResource(R.color.icn_over_primary),
    )

@Composable
fun StandardIconAvatar(
  icon: Painter,
  modifier: Modifier = Modifier,
  colors: IconAvatarColors = defaultIconAvatarColors,
) {
  IconAvatarImpl(
    painter = icon,
    modifier = modifier,
    colors = colors,
  )
}

@Composable
private fun IconAvatarImpl(
  painter: Painter,
  colors: IconAvatarColors,
  modifier: Modifier = Modifier,
  size: Dp = AvatarSize.standard,
) {
  // Clip, background and size come before the caller's modifier, so a size set by the caller
  // cannot resize the circle.
  Box(
    modifier = Modifier
      .clip(CircleShape)
      .background(color = colors.background)
      .size(size = size)
      .then(modifier),
    contentAlignment = Alignment.Center,
  ) {
    // A null description hides the icon from accessibility services.
    Icon(painter = painter, contentDescription = null, tint = colors.icon)
  }
}

@Preview
@Composable
private fun IconAvatarPreview() {
  SatisTheme {
    Surface {

    }
  }
}
