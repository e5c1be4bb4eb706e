/*
 * Emits a NavigateToDocuments event carrying the fund's product id and fund id, with an empty
 * string for either when missing.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsEvent

private suspend fun FundPlanDetailsViewModel.sendNavigateToDocuments() {
    _events.send(
        FundPlanDetailsEvent.NavigateToDocuments(
            investFund?.product?.id.orEmpty(),
            investFund?.id.orEmpty()
        )
    )
}
