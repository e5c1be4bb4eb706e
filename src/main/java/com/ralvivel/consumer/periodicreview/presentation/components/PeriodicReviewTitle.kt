/*
 * Renders heading text in the theme's headlineSmall style and applies the caller's modifier, which
 * defaults to an empty Modifier.
 */
package com.ralvivel.consumer.periodicreview.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun PeriodicReviewTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = SatisTheme.typography.headlineSmall,
        modifier = modifier,
    )
}
