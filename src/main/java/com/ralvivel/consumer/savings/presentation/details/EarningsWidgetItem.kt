/*
 * Renders the earnings card as one entry of a lazy list, built from a saving-detail UI state given
 * at construction. The caller invokes an instance with its item scope. The card shows all-time and
 * last-month profit in the state's currency, fills the width with horizontal padding, and shows or
 * hides the amounts according to amountsVisible.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail
import com.ralvivel.shared.invest.ui.components.EarningsWidgetCard

class EarningsWidgetItem(
    private val uiState: UiSavingDetail
) {
    @Composable
    operator fun invoke(columnScope: LazyItemScope) {
        with(columnScope) {
            EarningsWidgetCard(
                allTimeEarnings = uiState.profitAllTime,
                lastMonthEarnings = uiState.profitLastMonth,
                currency = uiState.currency,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                amountsVisible = uiState.amountsVisible
            )
        }
    }
}
