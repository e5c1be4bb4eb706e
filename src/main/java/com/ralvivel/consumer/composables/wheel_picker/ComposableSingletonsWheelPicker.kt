/*
 * Exposes the wheel picker's item lambda and sample content as object fields.
 */
package com.ralvivel.consumer.composables.wheel_picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

public object ComposableSingletonsWheelPicker {
  /**
   * The Int is the item index and the Boolean marks the selected row, which gets the headline
   * style.
   */
  internal val wheelPickerItem: @Composable LazyItemScope.(Int, Boolean) -> Unit =
      WheelPickerItemContent

  internal val wheelPickerContent: @Composable () -> Unit = WheelPickerSampleContent
}
