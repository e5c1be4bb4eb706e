/*
 * User inputs from the phone entry screen, each carrying the new value; the sealed interface lets
 * a when over these actions be exhaustive.
 */
package com.ralvivel.consumer.login.presentation.dh.phone.model

sealed interface DhPhoneAction {
    data class PhoneTextChanged(val text: String) : DhPhoneAction
    data class PhoneRegionChanged(val region: String) : DhPhoneAction
    data class TnCSwitchCheckChanged(val isChecked: Boolean) : DhPhoneAction
    data class TnCSwitchInvestCheckChanged(val isChecked: Boolean) : DhPhoneAction
    data class NextButtonClicked(val isPromotionalConsentChecked: Boolean) : DhPhoneAction
}
