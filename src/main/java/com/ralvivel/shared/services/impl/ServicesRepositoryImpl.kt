/*
 * Serves service lists with a cache-first policy. Local storage answers first, and the remote
 * source is queried only when the cache is empty or a refresh is forced. The remote result is
 * written to local storage and then re-read, so callers always get the stored form. Favorites live
 * only in local storage. A shared new-service counter is kept in memory and reset together with
 * the cache.
 */
package com.ralvivel.shared.services.impl

import com.ralvivel.shared.services.api.ServicesRepository
import com.ralvivel.shared.services.api.models.Service
import com.ralvivel.shared.services.impl.sources.ServicesLocalDataSource
import com.ralvivel.shared.services.impl.sources.ServicesRemoteDataSource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

@Singleton
internal class ServicesRepositoryImpl @Inject constructor(
    private val remoteDataSource: ServicesRemoteDataSource,
    private val localDataSource: ServicesLocalDataSource,
) : ServicesRepository {

    /**
     * Starts at 0 and is exposed read-only. Only `updateNewServiceCount` and `clearCache` change
     * it.
     */
    private val _newServiceCount = MutableStateFlow(0)
    override val newServiceCount: StateFlow<Int> = _newServiceCount.asStateFlow()

    /**
     * This is a cold flow, so each collection repeats these steps. With a non-empty cache and
     * forceRefresh false it emits once. With forceRefresh true it emits twice, cached then
     * refreshed. With an empty cache it emits only the refreshed list. A remote failure reaches
     * the collector after any cached emission.
     */
    override fun getServices(country: String, forceRefresh: Boolean): Flow<List<Service>> = flow {
        // 1. Emit cache immediately
        val cached = localDataSource.getByCountry(country)
        if (cached.isNotEmpty()) {
            emit(cached)

            // 2. If not a forced refresh, stop here (non-empty cache is enough)
            if (!forceRefresh) return@flow
        }

        // 3. Fetch remote
        val remote = remoteDataSource.getServices(country)

        // 4. Update local database
        localDataSource.refreshCountry(country, remote)

        // 5. Re-read the local list and emit it
        emit(localDataSource.getByCountry(country))
    }

    /**
     * Emits one snapshot and doesn't observe later `setFavorite` calls.
     */
    override fun getFavorites(): Flow<List<Service>> = flow {
        emit(localDataSource.getFavorites())
    }

    override suspend fun setFavorite(serviceId: String, isFavorite: Boolean) {
        localDataSource.setFavorite(serviceId, isFavorite)
    }

    override suspend fun updateNewServiceCount(count: Int) {
        _newServiceCount.emit(count)
    }

    /**
     * Resets the counter first, so it reads 0 even if clearing storage fails.
     */
    override suspend fun clearCache() {
        _newServiceCount.value = 0
        localDataSource.clearAll()
    }
}
