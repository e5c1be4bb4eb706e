/*
 * Builds the fund-details top app bar by filling the title and actions slots of StandardTopAppBar
 * from the constructor-held state, title-visibility State and activity; invoke must run inside
 * composition.
 */
package com.ralvivel.consumer.invest.presentation.marketfund

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsState

internal class SignupFundDetailsTopAppBar(
    private val uiState: InvestmentFundDetailsState,
    private val showTitle: State<Boolean>,
    private val activity: InvestmentFundDetailsActivity,
) {
    /**
     * Each composition of the actions slot creates a new SignupFundDetailsTopAppBarActions and
     * invokes it, while showTitle is handed on as the State object itself rather than its Boolean
     * value.
     */
    @Composable
    operator fun invoke() {
        StandardTopAppBar(
            title = {
                SignupFundDetailsTitle(
                    uiState = uiState,
                    showTitle = showTitle,
                )
            },
            actions = { SignupFundDetailsTopAppBarActions(activity = activity)() },
        )
    }
}
