/*
 * Defines the three user inputs for personal IBAN activation: dismissing, confirming activation,
 * or opening the terms.
 */
package com.ralvivel.consumer.budget.banktransfertopup.personal_iban

sealed interface PersonalIbanActivationAction {
    data object Dismiss : PersonalIbanActivationAction
    data object ConfirmActivation : PersonalIbanActivationAction
    data object TermsClicked : PersonalIbanActivationAction
}
