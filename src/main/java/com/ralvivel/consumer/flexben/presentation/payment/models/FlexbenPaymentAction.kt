/*
 * Closed set of user inputs from the payment screen; each is a data object, so a when over them
 * can be exhaustive.
 */
package com.ralvivel.consumer.flexben.presentation.payment.models

sealed interface FlexbenPaymentAction {
    data object BackButtonPressed : FlexbenPaymentAction
    data object PayButtonPressed : FlexbenPaymentAction
    data object InfoPressed : FlexbenPaymentAction
    data object FaqClicked : FlexbenPaymentAction
}
