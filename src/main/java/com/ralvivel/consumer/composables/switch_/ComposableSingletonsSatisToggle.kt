package com.ralvivel.consumer.composables.switch_

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Object that holds the composable lambdas used by the toggle composables: a column showing the
 * [RegularToggle], [MediumToggle] and [SmallToggle] variants, and a circular box sized as a switch icon.
 */
internal object ComposableSingletonsSatisToggle {

  val toggleColumn: @Composable () -> Unit = {
    Column(
      Modifier.background(SatisTheme.colorScheme.background)
    ) {
      // Each toggle gets a fixed checked value and a no-op callback, so its state never changes;
      // this one always renders unchecked, the two below always render checked.
      RegularToggle(
        checked = false,
        onCheckedChange = {},
      )

      MediumToggle(
        checked = true,
        onCheckedChange = {},
      )

      SmallToggle(
        checked = true,
        onCheckedChange = {},
      )
    }
  }

  /**
   * Sized to SwitchDefaults.IconSize and clipped to a circle, matching a switch icon's footprint.
   */
  val clippedBox: @Composable () -> Unit = {
    Box(
      Modifier
        .clip(CircleShape)
        .size(SwitchDefaults.IconSize)
    )
  }
}
