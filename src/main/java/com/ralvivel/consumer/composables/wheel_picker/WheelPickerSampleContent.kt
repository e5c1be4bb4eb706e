package com.ralvivel.consumer.composables.wheel_picker

import androidx.compose.runtime.Composable

/**
 * Sample picker of ten items, three rows visible, with the shared item lambda.
 */
internal val WheelPickerSampleContent: @Composable () -> Unit = {
  WheelPicker(configuration = WheelPickerDefaults.configuration().copy(rowCount = 3), itemCount = 10,
      content = ComposableSingletonsWheelPicker.wheelPickerItem)
}
