/*
 * Draws the editable wallet amount from the current payment UI state, with the value always shown,
 * editing always enabled, and text and hint colours taken from resources.
 */
package com.ralvivel.consumer.giftcards.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount

internal class AmountDisplayContent(
    private val paymentUiState: State<NewPaymentState>,
) {

    @Composable
    operator fun invoke() {
        // Reading paymentUiState.value during composition means each new state recomposes this
        // with the latest amount and raw input.
        EditableWalletAmount(
            amount = paymentUiState.value.amount,
            rawInput = paymentUiState.value.rawInputString,
            showValue = true,
            editable = true,
            textColor = colorResource(id = R.color.txt_copy_title),
            hintColor = colorResource(id = R.color.txt_copy_placeholder)
        )
    }
}
