/*
 * Gathers the loyalty data the consumer UI shows: levels, the user's loyalty profile, the derived
 * level and progress, and the prize lists. fetchLoyaltyData starts the level, profile and prize
 * fetches at once, and three derived jobs wait on the one profile fetch, so the profile is
 * requested only once. getNextPrizesList and getLoyaltyPrizesConfig can take levels and a profile
 * from an earlier result, or fetch their own. Every levels lookup uses the sha version read from
 * session config at the moment of the call.
 */
package com.ralvivel.consumer.loyalty.ui.enabled.manager

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.dto.loyalty.LoyaltyDto
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.api.LoyaltyUserInformation
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.api.models.Prize
import com.ralvivel.shared.loyalty.api.models.PrizeToClaim
import com.ralvivel.shared.loyalty.api.models.levelTypeList
import com.ralvivel.shared.loyalty.ui.config.HomeLoyaltyPrizesConfig
import com.ralvivel.shared.loyalty.ui.config.getHomeLoyaltyPrizesConfig
import com.ralvivel.shared.loyalty.ui.utils.longToFormattedString

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

import timber.log.Timber

class LoyaltyPrizesCalculator @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val activeRepository: ActiveRepository,
    private val loyaltyUserInformation: LoyaltyUserInformation,
    private val sessionVariables: SessionVariables,
) {

    private fun getLevelsShaVersion() = sessionVariables.config.loyaltyProgram?.levelsShaVersion.orEmpty()

    data class LoyaltyDataResult(
        val levels: List<LoyaltyLevel>?,
        val loyaltyDto: LoyaltyDto?,
        val level: LoyaltyLevel?,
        val progress: Float?,
        val nextLevelUpperBound: Long,
        val prizes: List<PrizeToClaim>,
        val claimablePrizes: List<PrizeToClaim>,
        val levelsShaVersion: String,
    )

    /**
     * For DIAMOND this returns the balance (forced first) minus the lower bound of the level with
     * sequence number 1, plus one; for example, a balance of 5000 over a lower bound of 1000 gives
     * 4001. For any other level it returns the upper bound, else the lower bound, else 0.
     */
    fun calculateNextUpperValue(data: LoyaltyDataResult, forcedBalance: Int?): String {
        val nextLevelUpperBound = data.level?.upperBound ?: data.level?.lowerBound ?: 0L
        val loyaltyDtoBalance = data.loyaltyDto?.balance
        return if (data.level?.sequenceNumber == LoyaltyLevelType.DIAMOND.sequenceNumber) {
            // At the top level, show the balance measured from the lower bound of the first level
            val loyaltyDtoBalanceInitial = forcedBalance ?: loyaltyDtoBalance ?: 0
            val lowerBound =
                data.levels?.firstOrNull { it.sequenceNumber == 1 }?.lowerBound
                    ?: 0L
            val rest = loyaltyDtoBalanceInitial - lowerBound.toInt()
            (rest + 1).toLong().longToFormattedString()
        } else {
            nextLevelUpperBound.longToFormattedString()
        }
    }

    suspend fun fetchLoyaltyData(
        forcedBalance: Int? = null,
        forceRefresh: Boolean = false,
    ): LoyaltyDataResult = supervisorScope {
        val levelsDeferred = async {
            try {
                loyaltyRepository.getLoyaltyLevels(getLevelsShaVersion())
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Error retrieving loyalty levels")
                emptyList()
            }
        }

        val loyaltyDtoDeferred = async {
            try {
                // The flag is true only when a forced balance was supplied.
                activeRepository.getProfileMe(forcedBalance != null).loyalty
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Error retrieving loyalty info")
                null
            }
        }

        val levelDeferred = async {
            // The profile deferred is shared by this job and the two below, and a forced balance
            // overrides the fetched balance for level and progress.
            val loyaltyDto = loyaltyDtoDeferred.await()
            loyaltyUserInformation.getUserLevel(
                forcedBalance ?: loyaltyDto?.balance,
                loyaltyDto?.nextPrizeId,
                getLevelsShaVersion(),
            )
        }

        val progressDeferred = async {
            val loyaltyDto = loyaltyDtoDeferred.await()
            loyaltyUserInformation.getProgressValue(
                forcedBalance ?: loyaltyDto?.balance,
                loyaltyDto?.nextPrizeId,
                getLevelsShaVersion(),
            )
        }

        val nextLevelUpperBoundDeferred = async {
            val loyaltyDto = loyaltyDtoDeferred.await()
            // Unlike level and progress, the upper bound ignores forcedBalance and depends only on
            // nextPrizeId.
            loyaltyUserInformation.getLevelUpperBound(loyaltyDto?.nextPrizeId, getLevelsShaVersion())
        }

        val prizesDeferred = async {
            try {
                loyaltyRepository.getConsumerPrizes(forceRefresh)
            } catch (t: Throwable) {
                emptyList()
            }
        }

        // The prizes are awaited first because filtering needs them. The other deferreds keep
        // running in the meantime.
        val unclaimedPrizes = prizesDeferred.await()

        // For unclaimed prizes of 50 and 100 and a claimed prize of 200, claimablePrizes is [100,
        // 50], while prizes still holds all three.
        val prizesToClaim = unclaimedPrizes.filter { it.status == "UNCLAIMED" }
            .sortedByDescending { it.prizeAmount }

        LoyaltyDataResult(
            levels = levelsDeferred.await(),
            loyaltyDto = loyaltyDtoDeferred.await(),
            level = levelDeferred.await(),
            progress = progressDeferred.await(),
            nextLevelUpperBound = nextLevelUpperBoundDeferred.await(),
            prizes = unclaimedPrizes,
            claimablePrizes = prizesToClaim,
            levelsShaVersion = getLevelsShaVersion(),
        )
    }

    suspend fun getNextPrizesList(levels: List<LoyaltyLevel>? = null, loyaltyDto: LoyaltyDto? = null): List<Prize> {
        val loyaltyLevels = levels ?: try {
            loyaltyRepository.getLoyaltyLevels(
                levelsShaVersion = getLevelsShaVersion(),
            )
        } catch (e: Exception) {
            Timber.d(e, "Error retrieving loyalty levels")
            emptyList()
        }

        val loyaltyDtoResult = loyaltyDto ?: try {
            activeRepository.getProfileMe(false).loyalty
        } catch (e: Exception) {
            Timber.d(e, "Error retrieving loyalty info")
            null
        }

        // The level whose prize matches nextPrizeId is the starting point; if nothing matches, or
        // the profile is null, the result is empty. For a match at sequence 2 with levels 1 to 4,
        // the prizes of levels 2, 3 and 4 are returned, each tagged with its level's sequence
        // number and sorted largest first. Levels without a prize are dropped.
        val firstLevel = loyaltyLevels.firstOrNull { it.prize?.id == loyaltyDtoResult?.nextPrizeId }
        val sequenceNumber = firstLevel?.sequenceNumber

        return if (loyaltyLevels.isNotEmpty() && sequenceNumber != null) {
            loyaltyLevels.filter { it.sequenceNumber >= sequenceNumber }
                .mapNotNull { level -> level.prize?.copy(seqNumber = level.sequenceNumber) }
                .sortedByDescending { it.amount }
        } else {
            emptyList()
        }
    }

    suspend fun getLoyaltyPrizesConfig(
        levels: List<LoyaltyLevel>? = null,
        loyaltyDto: LoyaltyDto? = null,
    ): List<HomeLoyaltyPrizesConfig> {
        // The profile is fetched here and passed on, so getNextPrizesList does not fetch it again.
        // Levels are still fetched there when none are given.
        val loyaltyDtoResult = loyaltyDto ?: try {
            activeRepository.getProfileMe(false).loyalty
        } catch (e: Exception) {
            null
        }

        val myNextPrizeList = getNextPrizesList(levels, loyaltyDtoResult)

        // The level type uses the fetched balance only; no forced balance reaches this method.
        val result = loyaltyUserInformation.getLoyaltyLevelType(
            balance = loyaltyDtoResult?.balance,
            nextPrizeId = loyaltyDtoResult?.nextPrizeId,
            levelsShaVersion = getLevelsShaVersion(),
        )

        // This is also true for an empty list, which then maps to an empty result.
        val hasThreePrizes = myNextPrizeList.size <= levelTypeList.size
        val prizeIsNotDiamond = result != LoyaltyLevelType.DIAMOND

        return if (prizeIsNotDiamond && hasThreePrizes) {
            myNextPrizeList.mapNotNull { prize ->
                val prizeIndex =
                    levelTypeList.firstOrNull { it.sequenceNumber == prize.seqNumber } ?: LoyaltyLevelType.DIAMOND
                getHomeLoyaltyPrizesConfig(prizeIndex)?.copy(text = prize.amount.longToFormattedString())
            }
        } else {
            emptyList()
        }
    }
}
