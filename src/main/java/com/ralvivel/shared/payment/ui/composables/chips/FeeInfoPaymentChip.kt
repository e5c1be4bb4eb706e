/*
 * Builds a payment chip that shows fee information followed by a small info icon, using
 * disabled-background and camera-action colours. Colours, modifier, enabled flag and the optional
 * click callback go straight to PaymentChip. Its content is the Text, a fixed-width spacer and the
 * icon, in that order, so the icon follows the text.
 */
package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.icon.SmallInfoCircleIcon
import com.ralvivel.consumer.resources.R as ColorR
import com.ralvivel.consumer.theme.SatisTheme

@Preview(locale = "it")
@Composable
private fun FeeInfoPaymentChipPreview() {
    SatisTheme {
        FeeInfoPaymentChip(
            text = "X.XX € of fees if you pay after T+1",
        )
    }
}

@Composable
fun FeeInfoPaymentChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    PaymentChip(
        color = colorResource(ColorR.color.bg_action_disabled),
        contentColor = colorResource(ColorR.color.bg_action_camera),
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    ) {
        Text(
            text = text,
            style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(
                color = colorResource(ColorR.color.bg_action_camera)
            ),
        )
        Spacer(modifier = Modifier.width(dimensionResource(ColorR.dimen.spacing_1)))
        // The icon is tinted with the same colour as the text and the contentColor, so all three
        // match.
        SmallInfoCircleIcon(colorResource(ColorR.color.bg_action_camera))
    }
}
