/*
 * Typed navigation routes for the invest screens, as a sealed set of serializable destinations
 * whose arguments all have defaults, so any route can be built without arguments.
 */
package com.ralvivel.consumer.invest.presentation.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface InvestDestination {

    @Serializable
    data class FundDetail(
        @SerialName("product_id")
        val productId: String = "",
        val investProductJson: String = "",
        val fundShowButton: Boolean = true
    ) : InvestDestination

    @Serializable
    data object InsertTaxCode : InvestDestination

    @Serializable
    data class FundPlanDetails(
        @SerialName("plan_id")
        val planId: String = "",
        val fundDetailsJson: String = ""
    ) : InvestDestination

}
