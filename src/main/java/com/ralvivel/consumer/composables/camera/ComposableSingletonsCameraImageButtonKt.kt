package com.ralvivel.consumer.composables.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The pressed flag lives in remembered state, so it survives recomposition between the two
 * callbacks.
 */
internal object `ComposableSingletons$CameraImageButtonKt` {
  // Preview content: the pressed state is toggled by the two callbacks
  internal val `lambda$-1270200653`: @Composable () -> Unit = {
    val isPressed = remember { mutableStateOf(false) }
    CameraImageButton(isPressed = isPressed.value, onPressedChange = {
      isPressed.value = true
    }, onCapture = {
      isPressed.value = false
    })
  }
}
