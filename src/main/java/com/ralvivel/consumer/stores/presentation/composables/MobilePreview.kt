package com.ralvivel.consumer.stores.presentation.composables

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable on a phone-sized screen.
 */
@Preview(device = Devices.PHONE, showBackground = true)
annotation class MobilePreview
