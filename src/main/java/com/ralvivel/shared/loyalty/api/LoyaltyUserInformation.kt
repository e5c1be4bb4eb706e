/*
 * Suspend-only contract deriving a user's loyalty level, progress, bound and level types from
 * nullable balance, prize id and levels version.
 */
package com.ralvivel.shared.loyalty.api

import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType

interface LoyaltyUserInformation {
    suspend fun getUserLevel(balance: Int?, nextPrizeId: String?, levelsShaVersion: String?): LoyaltyLevel?
    suspend fun getProgressValue(balance: Int?, nextPrizeId: String?, levelsShaVersion: String?): Float?
    suspend fun getLevelUpperBound(nextPrizeId: String?, levelsShaVersion: String?): Long
    suspend fun getLoyaltyLevelType(balance: Int?, nextPrizeId: String?, levelsShaVersion: String?): LoyaltyLevelType
    /**
     * Unlike the balance-based calls, the next level type depends only on prize id and levels
     * version.
     */
    suspend fun getLoyaltyNextLevelType(nextPrizeId: String?, levelsShaVersion: String?): LoyaltyLevelType
}
