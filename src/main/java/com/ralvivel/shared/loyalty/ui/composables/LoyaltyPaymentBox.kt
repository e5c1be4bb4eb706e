/*
 * Draws the pill-shaped loyalty row shown at payment, picking its content from the state's display
 * mode: an animated progress bar with a points count, a redeem message with the emerald level
 * icon, or nothing. Both progress values are animated first so that any mode change keeps their
 * animation state. The caller's call-to-action slot is always placed last in the row, whatever the
 * mode.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.IconSize
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.config.emeraldLevelConfig
import com.ralvivel.shared.loyalty.ui.config.getLoyaltyLevelConfig
import com.ralvivel.shared.loyalty.ui.models.LoyaltyDisplayMode

@Composable
fun LoyaltyPaymentBox(
  state: LoyaltyPaymentBoxState,
  onProgressBarClicked: () -> Unit,
  modifier: Modifier = Modifier,
  callToActionComposable: @Composable () -> Unit,
) {
  // Smooths changes in the earned progress, so a jump from 0.2 to 0.6 is tweened with the standard
  // progress-indicator timing instead of snapping.
  val animatedProgress by animateFloatAsState(
    targetValue = state.progressBarValue,
    animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    label = "loyalty progress animation",
  )

  // The projected progress is animated separately with the same spec and drawn as the bar's
  // secondary layer, so both layers move in step.
  val animatedProgressEstimation by animateFloatAsState(
    targetValue = state.projectionProgressValue,
    animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    label = "loyalty progress animation",
  )

  Surface(
    modifier = modifier,
    shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_full)),
    color = colorResource(id = R.color.points_bg),
  ) {
    // Only start padding is set, so the call-to-action sits flush against the end edge of the
    // surface.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = dimensionResource(id = R.dimen.spacing_3)),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
    ) {
      when (val displayMode = state.displayMode) {
        is LoyaltyDisplayMode.ProgressBar -> {
          // The current and next level configs are looked up on each recomposition from the level
          // types in the state.
          val currentLevelConfig = getLoyaltyLevelConfig(state.loyaltyBarType)
          val nextLevelConfig = getLoyaltyLevelConfig(state.loyaltyNextLevelType)
          // Weight 1f lets the bar take all width left over by the points text and the
          // call-to-action, and tapping anywhere on it calls the click callback without a ripple.
          LoyaltyPaymentProgressBar(
            modifier = Modifier
              .weight(1f)
              .clickableWithoutRipple(onClick = { onProgressBarClicked() }),
            progress = animatedProgress,
            secondaryProgress = animatedProgressEstimation,
            config = currentLevelConfig,
            nextConfig = nextLevelConfig,
          )
          Spacer(Modifier.width(dimensionResource(id = R.dimen.spacing_4)))
          Text(
            text = buildAnnotatedString {
              // The current points use the typography's own weight; for "120" and "500" the result
              // reads "120/500", while an empty total leaves just "120".
              append(state.currentPoints)
              // total points, if any, are shown after the current points with normal weight
              withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                if (state.totalPoints.isNotEmpty()) {
                  append("/")
                  append(state.totalPoints)
                }
              }
            },
            style = SatisTheme.typography.displayPaymentSmall,
          )
        }
        is LoyaltyDisplayMode.RedeemString -> {
          // This mode always shows the emerald level icon, whatever level types the state holds.
          val iconSize = IconSize.SMALL
          RoundedLoyaltyLevelIcon(
            levelConfig = emeraldLevelConfig(),
            iconSize = iconSize,
          )
          Spacer(Modifier.width(dimensionResource(id = R.dimen.spacing_2)))
          // With useAllPoints the text is fixed; otherwise state.redeemPoints is formatted into
          // it, and the UI test tag changes to match.
          Text(
            text = if (displayMode.useAllPoints) {
              stringResource(id = R.string.generic_use_all_points)
            } else {
              stringResource(id = R.string.use_loyalty_points, state.redeemPoints)
            },
            modifier = Modifier
              .weight(1f)
              .maestroTag(if (displayMode.useAllPoints) "generic_use_all_points" else "use_loyalty_points"),
            style = SatisTheme.typography.displayPaymentSmall.copy(
              color = colorResource(id = R.color.points_text_body),
            ),
          )
        }
        // In this mode the row shows no loyalty content, but the call-to-action below is still
        // drawn.
        LoyaltyDisplayMode.Hidden -> Unit
      }
      callToActionComposable()
    }
  }
}

@Preview
@Composable
private fun LoyaltyPaymentBoxPreview() {
  SatisTheme {
  }
}
