/*
 * Draws the section header over the funds list. Its string resource is formatted with the number
 * of funds that are not money-market funds.
 */
package com.ralvivel.consumer.invest.presentation.funds

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.section.MosaicoSectionHeader
import com.ralvivel.consumer.invest.presentation.funds.models.FundsSelectState
import com.ralvivel.consumer.resources.R

internal class ManageFundsHeaderItem(private val uiState: FundsSelectState) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // For example, five funds with one money-market fund give 4. Funds with a null `type` are
        // counted.
        MosaicoSectionHeader(
            stringResource(
                R.string.invest_choose_manage_fund,
                uiState.funds.filter { it.type != "MONEY_MARKET_FUND" }.size,
            ),
            Modifier.padding(vertical = dimensionResource(R.dimen.spacing_4)),
        )
    }
}
