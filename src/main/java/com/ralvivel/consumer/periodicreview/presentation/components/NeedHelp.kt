/*
 * Renders one centered help label across the full width and passes each tap to the caller through
 * onContactUsClick. The label text comes from a string resource that is parsed as HTML. The
 * preview wraps the label in SatisTheme.
 */
package com.ralvivel.consumer.periodicreview.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun NeedHelp(
    onContactUsClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The tap handler sits on the Text and not on the Row, so only the label reacts to taps.
        // Its lambda calls onContactUsClick on each tap.
        Text(
            modifier = Modifier
                .clickableWithoutRipple(onClick = { onContactUsClick() })
                .maestroTag("signup_generic_help_button_title_format"),
            // The help label is an HTML-formatted string resource
            text = AnnotatedString.fromHtml(stringResource(R.string.signup_generic_help_button_title_format)),
            style = SatisTheme.typography.labelMedium,
        )
    }
}

/**
 * The preview passes a no-op callback, so tapping the label does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun NeedHelpPreview() {
    SatisTheme {
        NeedHelp(onContactUsClick = {})
    }
}
