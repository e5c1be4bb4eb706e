/*
 * Draws the editable payment amount from a NewPaymentState held in a Compose State, always with
 * decimals and currency symbol, using two colour resources for highlighted and default text.
 */
package com.ralvivel.consumer.payment.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount

internal class BasePaymentActivityAmountComposeContainer(
    private val paymentUiState: State<NewPaymentState>
) {
    @Composable
    operator fun invoke() {
        // Reading paymentUiState.value during composition ties this call to the State, so a new
        // state redraws the amount.
        EditableWalletAmount(
            money = paymentUiState.value.discountedAmount
                ?: paymentUiState.value.amount,
            userInputString = paymentUiState.value.displayUserInputString,
            withDecimals = true,
            showCurrencySymbol = true,
            highlightColor = colorResource(id = R.color.text_color_title),
            defaultColor = colorResource(id = R.color.text_color_placeholder),
        )
    }
}
