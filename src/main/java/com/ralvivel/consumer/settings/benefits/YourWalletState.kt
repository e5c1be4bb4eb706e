/*
 * Lists the wallet screen's states: the available primary wallets, a chosen, updated or
 * toast-worthy primary wallet, and two payload-free errors for updating and for fetching.
 */
package com.ralvivel.consumer.settings.benefits

import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType

sealed class YourWalletState {
    data class WalletAvailable(val wallets: List<PrimaryWalletType>) : YourWalletState()
    data class SetPrimaryWallet(val primaryWallet: PrimaryWalletType) : YourWalletState()
    data class Updated(val primaryWallet: PrimaryWalletType) : YourWalletState()
    data class ShowToast(val primaryWallet: PrimaryWalletType) : YourWalletState()
    data object UpdatePrimaryWalletError : YourWalletState()
    data object GetPrimaryWalletError : YourWalletState()

}
