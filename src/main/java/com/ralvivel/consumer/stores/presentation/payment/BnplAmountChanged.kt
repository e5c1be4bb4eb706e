/*
 * Sends the current amount from the shared payment UI state to the BNPL view model as an
 * AmountChanged action in cents.
 */
package com.ralvivel.consumer.stores.presentation.payment

import androidx.compose.runtime.State
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel

internal suspend fun bnplAmountChanged(
    bnplViewModel: BnplPaymentViewModel,
    paymentUiState: State<NewPaymentState>
) {
    bnplViewModel.onUser(
        BnplPaymentAction.AmountChanged(
            paymentUiState.value.amount.toCents()
        )
    )
}
