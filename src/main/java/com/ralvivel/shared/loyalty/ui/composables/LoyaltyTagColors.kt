/*
 * Maps a loyalty chip state to the title, icon and background colors used to draw it. Each color
 * is read from Android color resources during composition.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

/**
 * The internal constructor stops code outside this module from calling it directly.
 */
data class LoyaltyTagColors internal constructor(
  val titleColor: Color,
  val iconColor: Color,
  val backgroundColor: Color,
) {
  enum class LoyaltyChipTypeEnum {
    CLAIMABLE,
    ENABLED,
    DISABLED,
  }

  companion object {
    /**
     * This is composable because colorResource reads the current context. With no argument, it
     * returns the DISABLED colors.
     */
    @Composable
    fun getColorsByStatus(
      lcte: LoyaltyChipTypeEnum = LoyaltyChipTypeEnum.DISABLED
    ): LoyaltyTagColors {
      // Each state resolves its own set of three resources. ENABLED uses one resource for both
      // title and icon, so those two always match.
      return when (lcte) {
        LoyaltyChipTypeEnum.DISABLED ->
          LoyaltyTagColors(
            titleColor = colorResource(R.color.txt_copy_paragraph),
            iconColor = colorResource(R.color.icn_over_enabled),
            backgroundColor = colorResource(R.color.bg_action_tertiary),
          )

        LoyaltyChipTypeEnum.ENABLED ->
          LoyaltyTagColors(
            titleColor = colorResource(R.color.points_icon),
            iconColor = colorResource(R.color.points_icon),
            backgroundColor = colorResource(R.color.points_pill),
          )

        LoyaltyChipTypeEnum.CLAIMABLE ->
          LoyaltyTagColors(
            titleColor = colorResource(R.color.chip_color_primary_elements),
            iconColor = colorResource(R.color.txt_copy_title),
            backgroundColor = colorResource(R.color.chip_color_primary_bg_default),
          )
      }
    }
  }
}
