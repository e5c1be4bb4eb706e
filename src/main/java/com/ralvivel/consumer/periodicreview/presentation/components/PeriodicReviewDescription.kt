/*
 * Two overloads render body text in the theme's bodySmall style and pass the caller's modifier
 * through. One takes a styled AnnotatedString and the other a plain String.
 */
package com.ralvivel.consumer.periodicreview.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun PeriodicReviewDescription(text: AnnotatedString, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = SatisTheme.typography.bodySmall,
        modifier = modifier,
    )
}

/**
 * This plain String overload is for text that carries no spans.
 */
@Composable
fun PeriodicReviewDescription(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = SatisTheme.typography.bodySmall,
        modifier = modifier,
    )
}
