package com.ralvivel.consumer.composables.wheel_picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.theme.SatisTheme

// Selected items use the headline style, the others the body style
internal val WheelPickerItemContent: @Composable LazyItemScope.(Int, Boolean) -> Unit =
    { index, isSelected ->
      Text(text = "Item $index", style = if (isSelected) {
        // The label is always the index; selection changes only the text style.
        SatisTheme.typography.headlineMedium
      } else {
        SatisTheme.typography.bodyMedium
      })
    }
