/*
 * Connects the screen's Compose state to WithdrawContent. It unwraps both State objects, calls
 * WithdrawContent with the activity as receiver, and sends both the withdraw and the shared
 * payment callbacks to the view model's onUser.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentState

@Composable
internal fun WithdrawContentHost(
    activity: InvestmentsWithdrawPaymentActivity,
    viewModel: InvestmentsWithdrawPaymentViewModel,
    uiState: State<InvestmentsWithdrawPaymentState>,
    paymentUiState: State<NewPaymentState>
) {
    with(activity) {
        WithdrawContent(
            uiState = uiState.value,
            sharedUiState = paymentUiState.value,
            onAction = viewModel::onUser,
            onSharedAction = viewModel::onUser
        )
    }
}
