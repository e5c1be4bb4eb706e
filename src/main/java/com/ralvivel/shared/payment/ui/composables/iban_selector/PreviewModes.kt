/*
 * Two preview annotations: one renders a composable with night mode off, the other with it on.
 */
package com.ralvivel.shared.payment.ui.composables.iban_selector

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
annotation class PreviewLightMode

@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewDarkMode
