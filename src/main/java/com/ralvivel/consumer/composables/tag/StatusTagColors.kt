/*
 * Holds the background, text and icon colors for one status tag style.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class StatusTagColors(
  val backgroundColor: Color,
  val textColor: Color,
  val iconColor: Color,
)
