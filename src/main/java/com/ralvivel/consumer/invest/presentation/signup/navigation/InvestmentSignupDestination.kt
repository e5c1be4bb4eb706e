/*
 * Lists the screens of the investment signup flow as serializable singleton objects. Each one can
 * be encoded as a route that carries no arguments.
 */
package com.ralvivel.consumer.invest.presentation.signup.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface InvestmentSignupDestination {
    @Serializable
    data object Citizenship : InvestmentSignupDestination

    @Serializable
    data object CitizenshipError : InvestmentSignupDestination

    @Serializable
    data object TaxResidency : InvestmentSignupDestination
}
