/*
 * User actions the payment settings view model handles: initial load, wallet refresh, and toggling
 * the insufficient-funds switch.
 */
package com.ralvivel.consumer.settings.payment_settings

sealed class PaymentSettingsAction {

    data object Init : PaymentSettingsAction()

    data object RefreshPrimaryWallet : PaymentSettingsAction()

    data class InsufficientAvailabilitySwitch(val isChecked: Boolean) : PaymentSettingsAction()
}
