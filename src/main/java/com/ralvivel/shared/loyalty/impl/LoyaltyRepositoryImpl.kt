/*
 * Serves loyalty data by combining a remote API service with a preferences store, and keeps
 * in-memory caches in state flows for the services home, prizes, activities and per-period budget
 * bonuses. Prize, activity and bonus reads return the cached value unless forceRefresh is set or
 * nothing is cached yet; otherwise they fetch, map the DTOs and store the result. Loyalty levels
 * are cached in preferences instead and revalidated against a SHA-256 of their stored versions.
 * clearLoyaltyCache resets only the in-memory caches, so preferences-backed values such as the
 * balance and levels persist. Movements are paged through a Pager, and several calls are wrapped
 * in retryOnTimeout.
 */
package com.ralvivel.shared.loyalty.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ralvivel.consumer.network.retryOnTimeout
import com.ralvivel.customer.utils.sha256
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.api.models.BudgetBonus
import com.ralvivel.shared.loyalty.api.models.ConsumerActivity
import com.ralvivel.shared.loyalty.api.models.DocTemplate
import com.ralvivel.shared.loyalty.api.models.LoyaltyHome
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.loyalty.api.models.LoyaltyMovement
import com.ralvivel.shared.loyalty.api.models.PrizeToClaim
import com.ralvivel.shared.loyalty.impl.models.BonusActivateRequestDto
import com.ralvivel.shared.loyalty.impl.models.LoyaltySignRequest
import com.ralvivel.shared.loyalty.impl.paging.LoyaltyMovementsPagingSource
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class LoyaltyRepositoryImpl @Inject constructor(
    private val api: LoyaltyApiService,
    private val preferences: PreferencesDataSource,
) : LoyaltyRepository {

    /**
     * Null means nothing cached; set by refreshLoyaltyServices and reset to null by
     * clearLoyaltyCache.
     */
    private val _cachedLoyaltyServicesState = MutableStateFlow<LoyaltyHome?>(null)
    private val _cachedPrizesState = MutableStateFlow<List<PrizeToClaim>?>(null)
    private val _cachedActivitiesState = MutableStateFlow<List<ConsumerActivity>?>(null)
    /**
     * Keyed by period, so each period is cached independently; an empty map means no period is
     * cached.
     */
    private val _cachedBonusesState = MutableStateFlow<Map<String, List<BudgetBonus>>>(emptyMap())

    override suspend fun getDocumentTemplateId(language: String): DocTemplate =
        api.getDocumentTemplateId("TERMS_AND_CONDITIONS", language).toDocTemplate()

    override suspend fun signDocument(consumerId: String, documentTemplateId: String) {
        api.signDocument(
            consumerUid = consumerId,
            loyaltySignRequest = LoyaltySignRequest(documentTemplateId)
        )
    }

    /**
     * The balance is also persisted, so cachedLoyaltyBalance keeps the last refreshed value even
     * after the in-memory cache is cleared.
     */
    override suspend fun refreshLoyaltyServices(): LoyaltyHome {
        val result = api.getLoyaltyServices().toLoyaltyHome()
        _cachedLoyaltyServicesState.value = result
        preferences.loyaltyBalance = result.balance
        return result
    }

    override val cachedLoyaltyBalance: Long
        get() = preferences.loyaltyBalance

    override suspend fun getLoyaltyLevels(levelsShaVersion: String?): List<LoyaltyLevel> {
        // Hash of the stored levels; if it matches the requested version the local copy is still valid
        val currentShaPrize = preferences.loyaltyLevelsList.joinToString("") { loyaltyLevel ->
            val levelSha = loyaltyLevel.version
            // A level without a prize contributes only its own version, e.g. levels (version a,
            // prize p) and (version b, no prize) join to "apb" before hashing.
            val prizeSha = loyaltyLevel.prize?.version ?: ""
            "$levelSha$prizeSha"
        }.sha256()

        // A null requested version never equals the computed hash, so it always forces a fetch.
        if (!currentShaPrize.isNullOrEmpty() && levelsShaVersion == currentShaPrize) {
            return preferences.loyaltyLevelsList
        }

        // A response with null data stores an empty list, replacing any previously saved levels.
        preferences.loyaltyLevelsList = api
            .getLevels()
            .data
            ?.map { it.toLoyaltyLevel() }
            ?: emptyList()
        return preferences.loyaltyLevelsList
    }

    override suspend fun getConsumerPrizes(forceRefresh: Boolean): List<PrizeToClaim> {
        val cached = _cachedPrizesState.value
        // An empty cached list is not null, so it is still returned without refetching.
        return if (!forceRefresh && cached != null) {
            cached
        } else {
            retryOnTimeout {
                api
                    .getConsumerPrizes()
                    .data
                    ?.map { it.toPrizeToClaim() }
                    ?: emptyList()
            }.also { _cachedPrizesState.value = it }
        }
    }

    override suspend fun claimPrize(id: String) {
        retryOnTimeout { api.claimPrize(id) }
    }

    /**
     * Unlike prizes and bonuses, this fetch is not wrapped in retryOnTimeout.
     */
    override suspend fun getConsumerActivities(forceRefresh: Boolean): List<ConsumerActivity> {
        val cached = _cachedActivitiesState.value
        return if (!forceRefresh && cached != null) {
            // The also below runs on both branches, so a cache hit writes the same list back into
            // the cache.
            cached
        } else {
            api
                .getConsumerActivities()
                .data
                ?.map { it.toConsumerActivity() }
                ?: emptyList<ConsumerActivity>()
        }.also { _cachedActivitiesState.value = it }
    }

    override fun updateShowTooltipForPrizes(show: Boolean) {
        preferences.showTooltipForPrizes = show
    }

    override fun getShowTooltipForPrizes(): Boolean = preferences.showTooltipForPrizes

    override suspend fun bonusActivate(feature: String) {
        retryOnTimeout { api.bonusActivate(BonusActivateRequestDto(feature)) }
    }

    /**
     * A null limit uses DEFAULT_PAGE_SIZE (20) for both the page size and the initial load, and
     * each new paging source starts from the same startingAfter cursor.
     */
    override fun getLoyaltyMovements(
        startingAfter: String?,
        limit: Int?,
    ): Flow<PagingData<LoyaltyMovement>> = Pager(
        config = PagingConfig(
            pageSize = limit ?: DEFAULT_PAGE_SIZE,
            prefetchDistance = DEFAULT_PREFETCH_DISTANCE,
            initialLoadSize = limit ?: DEFAULT_PAGE_SIZE
        ),
        pagingSourceFactory = { LoyaltyMovementsPagingSource(api, startingAfter) }
    ).flow

    /**
     * Fetches a single page directly with a null cursor, bypassing Pager, and does not cache the
     * result.
     */
    override suspend fun getFirstLoyaltyMovements(limit: Int): List<LoyaltyMovement> =
        api.getLoyaltyMovements(null, limit)
            .data
            ?.map { it.toLoyaltyMovement() }
            ?: emptyList()

    /**
     * With no stored country this returns "it"; a stored value is lowercased as well.
     */
    override fun getSelectedCountry(): String =
        (preferences.servicesSelectedCountry ?: DEFAULT_COUNTRY).lowercase()

    override suspend fun getBudgetBonuses(period: String, forceRefresh: Boolean): List<BudgetBonus> {
        val cached = _cachedBonusesState.value[period]
        return if (!forceRefresh && cached != null) {
            cached
        } else {
            retryOnTimeout {
                api.getBudgetBonuses(period)
                    .data
                    ?.map { it.toBudgetBonus() }
                    ?: emptyList()
            }.also { result ->
                _cachedBonusesState.update { it + (period to result) }
            }
        }
    }

    /**
     * Preferences-backed values (balance, levels, tooltip flag) are not touched here.
     */
    override fun clearLoyaltyCache() {
        _cachedLoyaltyServicesState.value = null
        _cachedPrizesState.value = null
        _cachedActivitiesState.value = null
        _cachedBonusesState.value = emptyMap()
    }

    override fun getTimeBudgetIncreasedInMilliseconds(): Long = preferences.timeBudgetIncreasedInMilliseconds

    companion object {
        const val DEFAULT_COUNTRY = "IT"
        const val DEFAULT_PAGE_SIZE = 20
        const val DEFAULT_PREFETCH_DISTANCE = 3
    }
}
