package com.ralvivel.shared.payment.ui.composables.chips

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable in the light and in the dark theme.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ConsumerPreviews

/**
 * Previews a single component on a background.
 */
@Preview(showBackground = true)
annotation class PreviewComponent
