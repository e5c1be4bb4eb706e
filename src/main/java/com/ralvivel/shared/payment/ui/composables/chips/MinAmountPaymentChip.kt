/*
 * Renders a warning-colored payment chip showing a localized minimum-amount label built from an
 * amount string the caller has already formatted. The colors, enabled flag and click handler go to
 * PaymentChip, and the label is placed in its content slot.
 */
package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun MinAmountPaymentChip(
    formattedAmount: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // onClick stays nullable and is passed on unchanged, so PaymentChip decides how a missing
    // handler behaves.
    PaymentChip(
        color = colorResource(R.color.feedback_color_warning_bg),
        contentColor = colorResource(R.color.icn_over_background),
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    ) {
        // The amount fills the format argument of min_amount_v2 (for example "100,00" in the
        // preview), and copy replaces the typography's color with the warning text color.
        Text(
            text = stringResource(R.string.min_amount_v2, formattedAmount),
            style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(
                color = colorResource(R.color.text_color_warning_bold)
            )
        )
    }
}

@Preview
@Composable
private fun MinAmountPaymentChipPreview() {
    SatisTheme {
        MinAmountPaymentChip(
            formattedAmount = "100,00",
            onClick = {}
        )
    }
}
