package com.ralvivel.consumer.invest.presentation.funds_plans_home

import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsAction

/**
 * Click handler for a card in the second fund list. It builds the same action as
 * YourFundCardClick, with null productId and productType sent as empty strings.
 */
internal class OtherFundCardClick(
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
