/*
 * Provides four preset StatusTagColors sets built from color resources. Each getter is @Composable
 * because colorResource reads the current resources. As a result, each read builds a new object,
 * and the getters can only be called during composition.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.ralvivel.consumer.resources.R

object StatusTagDefaults {
  val confirmColors
    @Composable
    get() =
      StatusTagColors(
        backgroundColor = colorResource(R.color.feedback_color_positive_bg),
        textColor = colorResource(R.color.text_color_positive_bold),
        iconColor = colorResource(R.color.icon_color_positive),
      )

  val alertColors
    @Composable
    get() =
      StatusTagColors(
        backgroundColor = colorResource(R.color.bg_states_alert),
        textColor = colorResource(R.color.txt_states_alert),
        iconColor = colorResource(R.color.icn_over_alert),
      )

  /**
   * The disabled and tertiary presets share text and icon colors and differ only in background.
   */
  val disabledColors
    @Composable
    get() =
      StatusTagColors(
        backgroundColor = colorResource(R.color.bg_opt_disabled_mid),
        textColor = colorResource(R.color.txt_copy_paragraph),
        iconColor = colorResource(R.color.icn_over_enabled),
      )

  val tertiaryColors
    @Composable
    get() =
      StatusTagColors(
        backgroundColor = colorResource(R.color.bg_action_tertiary),
        textColor = colorResource(R.color.txt_copy_paragraph),
        iconColor = colorResource(R.color.icn_over_enabled),
      )
}
