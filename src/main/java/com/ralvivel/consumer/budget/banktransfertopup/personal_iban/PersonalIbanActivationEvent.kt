/*
 * Defines the outcomes of personal IBAN activation: showing the terms from a local file with its
 * file name, opening the personal IBAN detail, or dismissing.
 */
package com.ralvivel.consumer.budget.banktransfertopup.personal_iban

import java.io.File

sealed interface PersonalIbanActivationEvent {
    data class NavigateToTermsAndConditions(val file: File, val fileName: String) :
        PersonalIbanActivationEvent
    data object NavigateToPersonalIbanDetail : PersonalIbanActivationEvent
    data object Dismiss : PersonalIbanActivationEvent
}
