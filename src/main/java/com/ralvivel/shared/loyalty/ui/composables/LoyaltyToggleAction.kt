/*
 * Draws the trailing action of a loyalty row. That is either a toggle that can pulse, or a
 * tappable info icon when the toggle is hidden. The toggle branch picks an accessibility
 * description from checked and runs an infinite scale animation. It applies the scale through a
 * graphics layer, so only drawing grows and layout does not. The caller owns the checked state and
 * gets changes through onCheckedChange. The info branch only reports taps through onInfoClicked.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.icon.LargeInfoCircleIcon
import com.ralvivel.consumer.composables.switch_.RegularToggle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LoyaltyToggleAction(
  checked: Boolean,
  enabled: Boolean,
  pulse: Boolean,
  showToggle: Boolean,
  onCheckedChange: (Boolean) -> Unit,
  onInfoClicked: () -> Unit,
  modifier: Modifier = Modifier,
) {
  if (showToggle) {
    val toggleDescription =
      if (checked) {
        stringResource(R.string.accessibility_loyalty_toggle_active)
      } else {
        stringResource(R.string.accessibility_loyalty_toggle_inactive)
      }

    val infiniteTransition = rememberInfiniteTransition(label = "pulse")
    // The toggle pulses only when asked to and not yet checked. Otherwise the target equals the
    // initial 1f, so the animation keeps running but the scale stays 1.
    val targetScale = if (pulse && !checked) 1.25f else 1.0f
    // With Reverse repeat, the scale goes from 1 to 1.25 over 800 ms and back over 800 ms, so one
    // full pulse takes 1.6 s.
    val scale by
      infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = targetScale,
        animationSpec =
          infiniteRepeatable(
            animation = tween(800),
            repeatMode = RepeatMode.Reverse,
          ),
        label = "scale",
      )

    RegularToggle(
      checked = checked,
      enabled = enabled,
      onCheckedChange = onCheckedChange,
      modifier =
        modifier
          .padding(horizontal = dimensionResource(R.dimen.spacing_3))
          .graphicsLayer {
            scaleX = scale
            scaleY = scale
          }
          .semantics { contentDescription = toggleDescription },
    )
  } else {
    // Vertical spacing_4 padding enlarges the tap area around the icon. Both branches share the
    // horizontal spacing_3 padding.
    Box(
      modifier =
        modifier
          .padding(
            horizontal = dimensionResource(R.dimen.spacing_3),
            vertical = dimensionResource(R.dimen.spacing_4),
          )
          .clickableWithRipple(onClick = onInfoClicked),
      contentAlignment = Alignment.Center,
    ) {
      LargeInfoCircleIcon(color = colorResource(R.color.points_text_body))
    }
  }
}

/**
 * This preview shows the unchecked, enabled, non-pulsing toggle inside the app theme.
 */
@Composable
private fun LoyaltyToggleActionPreview() {
  SatisTheme {
    LoyaltyToggleAction(
      checked = false,
      enabled = true,
      pulse = false,
      showToggle = true,
      onCheckedChange = {},
      onInfoClicked = {},
    )
  }
}
