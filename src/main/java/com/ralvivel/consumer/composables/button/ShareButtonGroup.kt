/*
 * Renders a vertical stack of four full-width share buttons (Print, WhatsApp, Telegram, Other) and
 * reports each tap to the caller as a ShareMenuOption value. The group keeps no state and does no
 * sharing itself. It only forwards the chosen option through onOptionClick. A divider sets the
 * print action apart from the three sharing actions.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * enabled defaults to false, so a caller that leaves it out gets a disabled Print button while the
 * other buttons stay usable.
 */
@Composable
public fun ShareButtonGroup(
    onOptionClick: (ShareMenuOption) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    Column(modifier = modifier) {
        // Only Print receives `enabled` (it waits while the PDF is made); the other three are always
        // enabled.
        FilledShareButton(
            style = FilledShareButtonStyle.Print,
            onClick = { onOptionClick(ShareMenuOption.PRINT) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
        )

        // The same spacing_3 gap sits above and below the divider, so the divider lands midway
        // between Print and the sharing buttons.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
        SatisDivider()
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

        FilledShareButton(
            style = FilledShareButtonStyle.WhatsApp,
            onClick = { onOptionClick(ShareMenuOption.WHATSAPP) },
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

        FilledShareButton(
            style = FilledShareButtonStyle.Telegram,
            onClick = { onOptionClick(ShareMenuOption.TELEGRAM) },
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

        FilledShareButton(
            style = FilledShareButtonStyle.Other,
            onClick = { onOptionClick(ShareMenuOption.OTHER) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@PreviewLightDark
@Composable
private fun ShareButtonGroupPreview() {
    SatisTheme {
        // @PreviewLightDark renders this in both light and dark themes inside SatisTheme. The
        // no-op callback makes taps do nothing, and Print shows as disabled.
        ShareButtonGroup(onOptionClick = {})
    }
}
