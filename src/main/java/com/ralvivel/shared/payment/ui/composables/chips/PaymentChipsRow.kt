/*
 * Lays out a wrapping row of small payment info chips, one for each feature switched on in a
 * PaymentChipsUiState, in a fixed order: loyalty points, fee, free top-up, BNPL minimum, BNPL
 * maximum. The state carries preformatted text, so this composable only decides which chips
 * appear, and three previews render sample states.
 */
package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.chip.SmallPointsChip
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun PaymentChipsRow(
    state: PaymentChipsUiState,
    modifier: Modifier = Modifier
) {
    // FlowRow moves chips to a new line when the width runs out; spacing_2 separates chips within
    // a line and spacing_1 separates the lines.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1)),
        modifier = modifier
    ) {
        // Needs both the flag and non-empty text, so showLoyaltyPoints = true with an empty
        // preview draws no chip.
        if (state.showLoyaltyPoints && state.loyaltyPointsPreview.isNotEmpty()) {
            SmallPointsChip(text = state.loyaltyPointsPreview)
        }

        if (state.showFeeOverpayment) {
            FeeInfoPaymentChip(state.feeAmount)
        }

        if (state.showFreeTopUp) {
            // Reuses the fee chip, and an empty freeTopUpText falls back to the localized default
            // label.
            FeeInfoPaymentChip(state.freeTopUpText.ifEmpty { stringResource(R.string.business_up_free_top_up) })
        }

        if (state.showBnplMinAmount) {
            MinAmountPaymentChip(state.bnplMinAmountFormatted)
        }

        if (state.showBnplMaxAmount) {
            // Only the maximum chip asks for the info icon.
            MaxAmountPaymentChip(state.bnplMaxAmountFormatted, showInfoIcon = true)
        }
    }
}

@Preview
@Composable
private fun PaymentChipsRowPreview() {
    SatisTheme {
        PaymentChipsRow(
            state = PaymentChipsUiState(
                loyaltyPointsPreview = "50",
                showLoyaltyPoints = true,
                showFeeOverpayment = true,
                feeAmount = "€ 0,20",
            )
        )
    }
}

@Preview
@Composable
private fun PaymentChipsRowBnplPreview() {
    SatisTheme {
        PaymentChipsRow(
            state = PaymentChipsUiState(
                showBnplMinAmount = true,
                bnplMinAmountFormatted = "€ 50,00",
            )
        )
    }
}

@Preview
@Composable
private fun PaymentChipsRowBnplMaxPreview() {
    SatisTheme {
        PaymentChipsRow(
            state = PaymentChipsUiState(
                showBnplMinAmount = true,
                bnplMinAmountFormatted = "€ 50,00",
                showBnplMaxAmount = true,
                bnplMaxAmountFormatted = "€ 500,00",
            )
        )
    }
}
