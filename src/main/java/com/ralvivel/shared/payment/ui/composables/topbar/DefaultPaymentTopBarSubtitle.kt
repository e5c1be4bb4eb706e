/*
 * Renders one line of text in the theme's labelLarge style, overriding the style's color only when
 * a caller passes one.
 */
package com.ralvivel.shared.payment.ui.composables.topbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun DefaultPaymentTopBarSubtitle(
    text: String,
    color: Color? = null
) {
    // With color null, let is skipped and the elvis returns the theme style unchanged.
    val subtitleStyle = color?.let { SatisTheme.typography.labelLarge.copy(color = it) }
        ?: SatisTheme.typography.labelLarge

    Text(text = text, style = subtitleStyle)
}

@Preview
@Composable
private fun DefaultPaymentTopBarSubtitlePreview() {
    SatisTheme {
        DefaultPaymentTopBarSubtitle(
            text = "Sample Shop"
        )
    }
}
