/*
 * Serves per-country service lists from the DAO, holding each non-empty result in a concurrent map
 * so repeat reads skip the database. Writes go to the DAO first, then refresh that country's entry
 * or clear the whole map.
 */
package com.ralvivel.shared.services.impl.sources

import com.ralvivel.shared.services.api.models.Service
import com.ralvivel.shared.services.impl.models.ServiceEntity
import com.ralvivel.shared.services.impl.toService
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * In-memory cache layer over [ServicesDao].
 *
 * [invalidateMemoryCache] clears only the [ConcurrentHashMap]; the stored rows are untouched.
 *
 * Thread-safe: ConcurrentHashMap handles concurrency.
 */
@Singleton
internal class ServicesLocalDataSourceImpl @Inject constructor(
    private val dao: ServicesDao,
) : ServicesLocalDataSource {

    private val memoryCache = ConcurrentHashMap<String, List<Service>>()

    override suspend fun getByCountry(country: String): List<Service> {
        memoryCache[country]?.let { return it }
        val fromDb = dao.getByCountry(country).map { it.toService() }
        // Empty results are never cached, so a country with no rows hits the DAO on every call.
        if (fromDb.isNotEmpty()) memoryCache[country] = fromDb
        return fromDb
    }

    override suspend fun getFavorites(): List<Service> =
        dao.getFavorites().map { it.toService() }

    override suspend fun refreshCountry(country: String, services: List<ServiceEntity>) {
        dao.refreshCountry(country, services)
        // Reads back from the DAO instead of caching the passed entities, so the cache holds the
        // stored rows as mapped.
        memoryCache[country] = dao.getByCountry(country).map { it.toService() }
    }

    override suspend fun setFavorite(serviceId: String, isFavorite: Boolean) {
        // Favorites are stored as a timestamp; null unsets one.
        dao.setFavorite(serviceId, if (isFavorite) System.currentTimeMillis() else null)
        // Only the id is known here, so every country's cached list is dropped.
        invalidateMemoryCache()
    }

    override fun invalidateMemoryCache() {
        memoryCache.clear()
    }

    override suspend fun clearAll() {
        memoryCache.clear()
        dao.clearAll()
    }
}
