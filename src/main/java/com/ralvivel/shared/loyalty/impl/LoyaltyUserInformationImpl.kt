/*
 * Works out a user's loyalty standing from a level list loaded through the repository: the level a
 * balance falls in, the next prize's threshold, progress toward it as a fraction, and level types
 * mapped from sequence numbers. Each public method loads levels through the private fetch, which
 * turns repository exceptions into an empty list, so a failed load reads as having no levels.
 */
package com.ralvivel.shared.loyalty.impl

import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.api.LoyaltyUserInformation
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import javax.inject.Inject
import kotlin.math.abs
import timber.log.Timber

internal class LoyaltyUserInformationImpl @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
) : LoyaltyUserInformation {

    override suspend fun getUserLevel(
        balance: Int?,
        nextPrizeId: String?,
        levelsShaVersion: String?
    ): LoyaltyLevel? {
        val sortedLoyaltyLevels = getLoyaltyLevels(levelsShaVersion)?.sortedBy { it.sequenceNumber }
        // With no next prize, the user is taken to be at the highest sequence number.
        if (nextPrizeId == null) {
            return sortedLoyaltyLevels?.lastOrNull()
        } else if (balance == null || sortedLoyaltyLevels == null) {
            return null
        } else {
            // Picks the first level whose half-open range [lower, upper) holds the balance, with a
            // null bound left open; bounds 0–100 and 100–null put a balance of 100 in the second.
            return sortedLoyaltyLevels.firstOrNull {
                (it.lowerBound?.let { lower -> balance >= lower } ?: true)
                        && (it.upperBound?.let { upper -> balance < upper } ?: true)
            }
        }
    }

    override suspend fun getLevelUpperBound(
        nextPrizeId: String?,
        levelsShaVersion: String?
    ): Long {
        val loyaltyLevels = getLoyaltyLevels(levelsShaVersion)
        val upperBound = loyaltyLevels?.firstOrNull { it.prize?.id == nextPrizeId } ?.lowerBound
        // Falls back to the lower bound of the first level in repository order, which is not
        // sorted here, and then to 0.
        return upperBound ?: loyaltyLevels?.firstOrNull() ?.lowerBound ?: 0
    }

    override suspend fun getProgressValue(
        balance: Int?,
        nextPrizeId: String?,
        levelsShaVersion: String?
    ): Float? {
        val level = getLoyaltyLevels(levelsShaVersion)?.firstOrNull { nextPrizeId != null && it.prize?.id == nextPrizeId }
        // The level is always null when nextPrizeId is null, so this flag means only that there is
        // no next prize.
        val isFirstLevel = level?.upperBound == null && nextPrizeId == null
        val levelLowerBound = level?.lowerBound ?: 0L
        val userPoints = abs(levelLowerBound)
        return if (isFirstLevel) {
            1f
        } else if (userPoints != 0L) {
            // Balance 50 against a next-level lower bound of 200 gives 0.25; a null balance or a
            // ratio above 1 gives 1.
            val value = balance?.toFloat()?.div(userPoints)
            return if (value != null && value <= 1f) value else 1f
        } else {
            null
        }
    }

    override suspend fun getLoyaltyLevelType(
        balance: Int?,
        nextPrizeId: String?,
        levelsShaVersion: String?
    ): LoyaltyLevelType {
        return getUserLevel(balance, nextPrizeId, levelsShaVersion)?.sequenceNumber?.let {
            LoyaltyLevelType.fromSequenceNumber(it)
        } ?: LoyaltyLevelType.INITIAL
    }

    override suspend fun getLoyaltyNextLevelType(
        nextPrizeId: String?,
        levelsShaVersion: String?
    ): LoyaltyLevelType {
        return getLoyaltyLevels(levelsShaVersion)?.firstOrNull { nextPrizeId != null && it.prize?.id == nextPrizeId }
            ?.sequenceNumber?.let { LoyaltyLevelType.fromSequenceNumber(it) }
            ?: LoyaltyLevelType.INITIAL
    }

    private suspend fun getLoyaltyLevels(
        levelsShaVersion: String?
    ): List<LoyaltyLevel>? {
        return try {
            loyaltyRepository.getLoyaltyLevels(levelsShaVersion)
        } catch (exception: Exception) {
            Timber.d(exception, "Error retrieving loyalty levels")
            // Empty, not null, so callers still run their list logic and fall to their null or
            // INITIAL results.
            emptyList()
        }
    }

}
