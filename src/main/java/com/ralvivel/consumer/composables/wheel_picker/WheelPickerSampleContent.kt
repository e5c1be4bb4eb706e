package com.ralvivel.consumer.composables.wheel_picker

import androidx.compose.runtime.Composable

/**
 * Sample picker showing three items of size 10 with the shared item lambda.
 */
internal val WheelPickerSampleContent: @Composable () -> Unit = {
  WheelPicker(visibleItemsCount = 3, itemSize = 10,
      item = ComposableSingletonsWheelPicker.wheelPickerItem)
}
