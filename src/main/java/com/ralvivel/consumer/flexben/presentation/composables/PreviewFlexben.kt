package com.ralvivel.consumer.flexben.presentation.composables

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a flexben composable with a background.
 */
@Preview(showBackground = true)
annotation class PreviewFlexben
