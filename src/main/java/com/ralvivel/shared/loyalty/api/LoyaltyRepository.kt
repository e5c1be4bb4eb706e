package com.ralvivel.shared.loyalty.api

import androidx.paging.PagingData
import com.ralvivel.shared.loyalty.api.models.BudgetBonus
import com.ralvivel.shared.loyalty.api.models.ConsumerActivity
import com.ralvivel.shared.loyalty.api.models.DocTemplate
import com.ralvivel.shared.loyalty.api.models.LoyaltyHome
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.loyalty.api.models.LoyaltyMovement
import com.ralvivel.shared.loyalty.api.models.PrizeToClaim
import kotlinx.coroutines.flow.Flow

/**
 * Methods taking forceRefresh default it to false, so callers must pass true to ask for a refresh.
 * getLoyaltyMovements returns a Flow of PagingData, and nothing loads until it is collected.
 * getFirstLoyaltyMovements is the single suspend call for a fixed limit. Non-suspend members such
 * as cachedLoyaltyBalance, the tooltip accessors and clearLoyaltyCache can be called outside a
 * coroutine. getSelectedCountry may return null.
 */
interface LoyaltyRepository {

    /**
     * Claim a prize
     */
    suspend fun claimPrize(id: String)

    /**
     * Refresh the loyalty services
     */
    suspend fun refreshLoyaltyServices(): LoyaltyHome

    /**
     * Get the cached loyalty balance
     */
    val cachedLoyaltyBalance: Long

    /**
     * get consumer activities
     */
    suspend fun getConsumerActivities(forceRefresh: Boolean = false): List<ConsumerActivity>

    /**
     * get consumer loyalty movements
     */
    fun getLoyaltyMovements(startingAfter: String? = null, limit: Int? = null): Flow<PagingData<LoyaltyMovement>>

    /**
     * get consumer prizes
     */
    suspend fun getConsumerPrizes(forceRefresh: Boolean = false): List<PrizeToClaim>

    /**
     * get the loyalty levels
     */
    suspend fun getLoyaltyLevels(levelsShaVersion: String?): List<LoyaltyLevel>

    /**
     * get the list of bonus budget
     */
    suspend fun getBudgetBonuses(period: String, forceRefresh: Boolean = false): List<BudgetBonus>

    /**
     * get the first loyalty movements
     */
    suspend fun getFirstLoyaltyMovements(limit: Int): List<LoyaltyMovement>

    /**
     * activate a bonus
     */
    suspend fun bonusActivate(feature: String)

    /**
     * refresh the shown tooltip for the loyalty
     */
    fun updateShowTooltipForPrizes(show: Boolean)

    /**
     * clear the loyalty cache
     */
    fun clearLoyaltyCache()

    /**
     * return the time budget increased in milliseconds
     */
    fun getTimeBudgetIncreasedInMilliseconds(): Long

    /**
     * return if tooltip shown for Prizes
     */
    fun getShowTooltipForPrizes(): Boolean

    /**
     * get the document template id
     */
    suspend fun getDocumentTemplateId(language: String): DocTemplate

    /**
     * sign the document
     */
    suspend fun signDocument(consumerId: String, documentTemplateId: String)

    /**
     * Get the selected country
     */
    fun getSelectedCountry(): String?
}
