package com.ralvivel.consumer.composables.camera

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CameraWarningBoxKt` {
  /**
   * Shows the warning box with fixed sample title and description.
   */
  internal val `lambda$1405212137`: @Composable () -> Unit = {
    CameraWarningBox(title = "Having trouble?", message = "Take a selfie instead")
  }
}
