/*
 * Renders one row of the funds list from the product at `index`, sending
 * `FundsSelectAction.OnFundClicked` through `onUser` when a non-money-market product is selected.
 * Money-market products render no item, but may still emit the trailing spacer.
 */
package com.ralvivel.consumer.invest.presentation.funds

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.invest.presentation.funds.models.FundsSelectAction
import com.ralvivel.consumer.invest.presentation.funds.models.FundsSelectState
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.consumer.resources.R

internal class FundsItemContent(
    private val items: List<InvestProduct>,
    private val onUser: (FundsSelectAction) -> Unit,
    private val uiState: FundsSelectState,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // A null `type` passes this check, so the product is shown and reports an empty string as
        // its type.
        if (item.type != "MONEY_MARKET_FUND") {
            InvestStandardItem(
                investProduct = item,
                onProductSelected = {
                    onUser(
                        FundsSelectAction.OnFundClicked(
                            it,
                            item.type ?: "",
                        ),
                    )
                },
            )
        }
        // The spacer check uses `uiState.funds`, not `items`. For example, with three funds
        // (lastIndex 2), indices 0 and 1 get a spacer and index 2 does not.
        if (index < uiState.funds.lastIndex) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_5)))
        }
    }
}
