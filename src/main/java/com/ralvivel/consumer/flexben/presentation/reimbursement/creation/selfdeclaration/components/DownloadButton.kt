/*
 * Renders a download button with a localized label and a leading download icon, choosing either
 * the tertiary or the primary button style from one flag. Loading state, enabled state and the
 * click handler pass unchanged to whichever style is chosen. The preview shows the default style
 * inside the app theme.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun DownloadButton(
    isTertiary: Boolean = true,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // The title is resolved once and shared by both branches, so the two styles always show the
    // same text.
    val title = stringResource(id = R.string.generic_download)
    // Both variants get this same tagged modifier, so anything looking the button up by tag finds
    // it in either style.
    val modifier = Modifier
        .maestroTag("generic_download")

    // The default is true, so a caller gets the tertiary style unless it passes false.
    if (isTertiary) {
        StandardTertiaryButton(
            text = title,
            modifier = modifier,
            iconStart = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_download),
                    contentDescription = null,
                )
            },
            loading = isLoading,
            enabled = isEnabled,
            onClick = onClick,
        )
    } else {
        StandardPrimaryButton(
            text = title,
            modifier = modifier,
            iconStart = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_download),
                    contentDescription = null,
                )
            },
            loading = isLoading,
            enabled = isEnabled,
            onClick = onClick
        )
    }
}


@Preview
@Composable
private fun DownloadButtonPreview() {
    SatisTheme {
        // The trailing lambda is the onClick argument, and every other parameter keeps its
        // default, so the preview shows an enabled tertiary button that is not loading.
        DownloadButton {}
    }
}
