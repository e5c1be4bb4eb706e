/*
 * Fixed background sizes in dp, one for each product avatar size.
 */
package com.ralvivel.consumer.composables.avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ProductAvatarSize(
  val backgroundSize: Dp
) {
  SMALL(backgroundSize = 32.dp),
  MEDIUM(backgroundSize = 40.dp)
}
