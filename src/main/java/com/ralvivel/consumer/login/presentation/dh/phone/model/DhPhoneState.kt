/*
 * Immutable phone screen state whose defaults mean an empty number, switches off and optional
 * sections hidden; change it by copying.
 */
package com.ralvivel.consumer.login.presentation.dh.phone.model

data class DhPhoneState(
    val phoneNumber: String = "",
    val tncSwitchChecked: Boolean = false,
    val isTnCVisible: Boolean = false,
    val isPromotionalConsentVisible: Boolean = false,
    val showTnCAlert: Boolean = false,
    val btnNextSecondaryStyle: Boolean = false,
    val showInvestToggle: Boolean = false,
    val tncInvestSwitchChecked: Boolean = false,
)
