/*
 * Builds a fee label chip by handing PaymentChip fixed tertiary-action background and icon
 * colours, with a single Text as its content. The enabled flag and the click handler pass through
 * unchanged, and onClick defaults to null.
 */
package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.material3.Text
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FeePaymentChip(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) = PaymentChip(
    color = colorResource(R.color.bg_action_tertiary),
    contentColor = colorResource(R.color.icn_over_background),
    modifier = modifier,
    enabled = enabled,
    onClick = onClick,
) {
    // Copying the theme style replaces only its colour with the title-copy colour and keeps the
    // rest of the typography.
    Text(
        text = text,
        style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(color = colorResource(R.color.txt_copy_title)),
    )
}

@Preview
@Composable
private fun FeePaymentChipPreview() =
    SatisTheme {
        FeePaymentChip(text = "Fee amount XX")
    }
