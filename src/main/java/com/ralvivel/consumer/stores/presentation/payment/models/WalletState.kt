/*
 * Wallet selection state that starts on the Balance wallet with both the selector and the dropdown
 * hidden.
 */
package com.ralvivel.consumer.stores.presentation.payment.models

import com.ralvivel.shared.payment.ui.composables.wallet_selector.PaymentWalletType

data class WalletState(
    val selectedWallet: PaymentWalletType = PaymentWalletType.Balance,
    val showWalletSelector: Boolean = false,
    val showDropdown: Boolean = false,
)
