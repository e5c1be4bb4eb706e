/*
 * Reports a tap on a fund card. Invoking it sends onUser one CardProductClicked built from the
 * captured fund's id, product id, creation flag and product type.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsAction

internal class YourFundCardClick(
    private val onUser: (FundsAction) -> Unit,
    private val funds: UiFunds,
) : Function0<Unit> {
    override fun invoke() {
        onUser(
            FundsAction.CardProductClicked(
                fundNumericId = funds.id,
                productId = funds.productId ?: "",
                isFundCreated = funds.isFundCreated,
                productType = funds.productType ?: ""
            )
        )
    }
}
