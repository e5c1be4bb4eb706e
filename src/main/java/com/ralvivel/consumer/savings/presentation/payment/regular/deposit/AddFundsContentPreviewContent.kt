/*
 * Renders the add-funds screen from fixed sample state instead of a view model, so the layout can
 * be inspected without live data. The state has a subtitle, a local icon, an amount of 10000 and a
 * balance of 20000 in EUR. Both action handlers are remembered no-op lambdas, so user input does
 * nothing here.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.deposit

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.savings.R
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentState

@Composable
internal fun SavingsAddFundsPaymentActivity.AddFundsContentPreviewContent() {
    AddFundsContent(
        uiState = SavingsAddFundsPaymentState(
            iconResId = R.drawable.ic_placeholder_regular_saving,
            subtitle = "Road Tax"
        ),
        paymentUiState = NewPaymentState(
            amount = Money(10000L, "EUR"),
            balance = Money(20000L, "EUR"),
        ),
        snackbarHostState = SnackbarHostState(),
        onUserAction = remember { { _: SavingsAddFundsPaymentAction -> } },
        onUserPaymentAction = remember { { _: NewPaymentAction -> } }
    )
}
