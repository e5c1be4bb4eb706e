/*
 * Lists the navigation outcomes of the tax residency screen. Only two carry data: the plan string
 * for payment and a numeric FAQ article id.
 */
package com.ralvivel.consumer.invest.presentation.signup.tax_residency.models

sealed interface SignupTaxResidencyEvent {
    data class NavigateToPayment(val plan: String) : SignupTaxResidencyEvent
    data object NavigateUp : SignupTaxResidencyEvent
    data object NavigateToFundDetails : SignupTaxResidencyEvent
    data object NavigateToContactUs : SignupTaxResidencyEvent
    data class NavigateToFaq(val articleId: Long) : SignupTaxResidencyEvent
}
