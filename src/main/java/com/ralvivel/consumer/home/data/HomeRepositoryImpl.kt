/*
 * Persists home-screen settings in the preferences data source as a visibility map keyed by wallet
 * name, plus two boolean flags.
 */
package com.ralvivel.consumer.home.data

import com.ralvivel.consumer.models.WalletType
import com.ralvivel.shared.preferences.api.PreferencesDataSource

import javax.inject.Inject

class HomeRepositoryImpl @Inject constructor(
    private val preferences: PreferencesDataSource
) : HomeRepository {

    override suspend fun setWalletAmountVisibility(walletType: String, visible: Boolean) {
        // Copies the stored map, changes one key and writes the whole map back, so the other
        // wallets' entries are kept.
        val updatedMap = preferences.homeWalletAmountVisibility.toMutableMap()
        updatedMap[walletType] = visible
        preferences.homeWalletAmountVisibility = updatedMap
    }

    override suspend fun getWalletAmountVisibilityMap(): Map<WalletType, Boolean> {
        val homeWalletAmountVisibility = preferences.homeWalletAmountVisibility
        // Only keys equal to a WalletType name are ever read back. Every entry gets a value, and
        // an absent one defaults to visible. Example: a stored {"BNPL": false} gives BNPL false
        // and every other type true.
        val result = WalletType.entries.associateWith { type ->
            homeWalletAmountVisibility.getOrDefault(type.name, true)
        }
        return result
    }

    override suspend fun setNewChangesShown() {
        preferences.newChangesBottomSheetShown = true
    }

    override suspend fun setTooltipsShown() {
        preferences.homeTooltipsShown = true
    }
}
