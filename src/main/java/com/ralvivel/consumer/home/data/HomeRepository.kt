/*
 * Suspend operations for home-screen preferences: per-wallet amount visibility, plus two shown
 * flags.
 */
package com.ralvivel.consumer.home.data

import com.ralvivel.consumer.models.WalletType

interface HomeRepository {
    suspend fun setWalletAmountVisibility(walletType: String, visible: Boolean)
    suspend fun getWalletAmountVisibilityMap(): Map<WalletType, Boolean>
    suspend fun setNewChangesShown()
    suspend fun setTooltipsShown()
}
