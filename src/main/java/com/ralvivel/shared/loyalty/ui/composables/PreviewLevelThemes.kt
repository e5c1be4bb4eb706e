package com.ralvivel.shared.loyalty.ui.composables

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a loyalty level component in the light and the dark theme.
 */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewLevelThemes
