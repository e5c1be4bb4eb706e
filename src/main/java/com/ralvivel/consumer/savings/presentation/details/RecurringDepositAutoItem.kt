/*
 * Adds the bank-recurring variant of the recurring-deposit widget as a lazy-list item. A click is
 * not handled here; it is forwarded to the activity's view model as a user action.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentUserAction
import com.ralvivel.shared.invest.ui.components.RecurringDepositWidget

class RecurringDepositAutoItem(
    private val activity: SavingDetailsActivity
) {
    @Composable
    operator fun invoke(columnScope: LazyItemScope) {
        with(columnScope) {
            // Unlike RecurringDepositManualItem, this sets bankRecurring = true and sends
            // RecurringDepositClicked(true), so the widget and the action carry the same flag.
            RecurringDepositWidget(
                bankRecurring = true,
                onClick = remember(activity) {
                    {
                        // The lambda is remembered with activity as its key, so each recomposition
                        // passes the same handler instance, rebuilt only for a different activity.
                        // viewModel is read when the click happens, not when the lambda is
                        // created.
                        activity.viewModel.onUser(DetailInvestmentUserAction.RecurringDepositClicked(true))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            )
        }
    }
}
