/*
 * Adds the recurring-deposit widget as a lazy-list item in its manual form, sending each click to
 * the activity's view model.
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

class RecurringDepositManualItem(
    private val activity: SavingDetailsActivity
) {
    @Composable
    operator fun invoke(columnScope: LazyItemScope) {
        with(columnScope) {
            // No bankRecurring is passed, so the widget's own default applies, and
            // RecurringDepositClicked is built with its default argument, unlike the auto item,
            // which sets both explicitly.
            RecurringDepositWidget(
                onClick = remember(activity) {
                    {
                        // Remembered per activity, like the auto item's handler.
                        activity.viewModel.onUser(DetailInvestmentUserAction.RecurringDepositClicked())
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            )
        }
    }
}
