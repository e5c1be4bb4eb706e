/*
 * Renders a text-only payment chip in tertiary action colours by passing colours, modifier,
 * enabled flag and the optional click callback straight to PaymentChip. The chip's only content is
 * a single Text.
 */
package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R as ColorR
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.payment.ui.R as UiR

/**
 * Renders the preview under an Italian locale, so the string resource shows its Italian text if
 * the app provides one.
 */
@Preview(locale = "it")
@Composable
private fun BalancePaymentChipPreview() {
    SatisTheme {
        BalancePaymentChip(
            text = stringResource(UiR.string.payment_details_balance_selection_all),
        )
    }
}

@Composable
fun BalancePaymentChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    PaymentChip(
        color = colorResource(ColorR.color.bg_action_tertiary),
        contentColor = colorResource(ColorR.color.icn_over_background),
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    ) {
        // Sets the text colour by copying the shared body style, so the title colour can differ
        // from the chip's contentColor.
        Text(
            text = text,
            style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(
                color = colorResource(ColorR.color.txt_copy_title)
            ),
        )
    }
}
