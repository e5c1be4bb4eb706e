/*
 * Wallet requests: update the wallet with a nullable PrimaryWalletType, fetch available wallets,
 * or fetch the primary wallet.
 */
package com.ralvivel.consumer.settings.benefits

import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType

sealed class YouWalletAction {
    data class UpdateWallet(val wallet: PrimaryWalletType?) : YouWalletAction()
    data object GetAvailableWallets : YouWalletAction()
    data object GetPrimaryWallet : YouWalletAction()
}
