/*
 * Renders a full-width, centred help label from a string resource through HtmlText, with vertical
 * spacing from a dimension resource, a ripple-free click handler and a maestroTag for the same
 * resource key.
 */
package com.ralvivel.consumer.composables.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ContactUsText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // HtmlText gives its taps to this modifier's click handler only while the parsed text holds no
    // URL spans, so onClick fires for a plain label.
    HtmlText(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 0.dp,
                    vertical = dimensionResource(R.dimen.spacing_2),
                ).clickableWithoutRipple(onClick = onClick)
                .maestroTag("signup_generic_help_button_title_format"),
        text = stringResource(R.string.signup_generic_help_button_title_format),
        textAlign = TextAlign.Center,
        style = R.style.TextAppearance_App_Label_Regular_LG,
    )
}

@Preview
@Composable
private fun ContactUsTextPreview() =
    SatisTheme {
        // The trailing lambda fills onClick with a no-op.
        ContactUsText {
        }
    }
