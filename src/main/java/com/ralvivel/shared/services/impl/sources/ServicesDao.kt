package com.ralvivel.shared.services.impl.sources

import com.ralvivel.shared.services.impl.models.ServiceEntity

/**
 * Database access for service metadata, favorites, and country scoping.
 */
interface ServicesDao {
    suspend fun getByCountry(country: String): List<ServiceEntity>
    suspend fun insertAll(services: List<ServiceEntity>)
    suspend fun clearCountry(country: String)
    suspend fun getFavorites(): List<ServiceEntity>
    /**
     * Sets or clears the favorited timestamp for a service row.
     */
    suspend fun setFavorite(id: String, timestamp: Long?, updatedAt: Long = System.currentTimeMillis())
    suspend fun getFavoriteIds(): List<String>

    /**
     * Returns all favorite services including their favoritedAt timestamp and queriedForCountry.
     */
    suspend fun getFavoritesWithTimestamp(): List<FavoriteInfo>

    /**
     * Clears the rows for the given country that are not favorites.
     */
    suspend fun clearNonFavoritesForCountry(country: String)

    /**
     * Clears all rows.
     */
    suspend fun clearAll()

    /**
     * Replaces the rows for [country] while keeping favorite timestamps.
     *
     * Incoming services that are favorites keep their favorite timestamp when the favorite was
     * queried for the same country; favorites queried for another country are skipped.
     */
    suspend fun refreshCountry(country: String, services: List<ServiceEntity>) {
        // Read before clearing so favorite timestamps are captured; a duplicate id keeps its last
        // entry.
        val favorites = getFavoritesWithTimestamp().associateBy { it.id }

        // Favorite rows of any country remain after this clear.
        clearNonFavoritesForCountry(country)

        val serialized = services.mapNotNull { service ->
            val existing = favorites[service.id]
            if (existing == null) {
                service
            } else if (existing.queriedForCountry == country) {
                // The incoming favoritedAt is replaced by the stored timestamp.
                service.copy(favoritedAt = existing.favoritedAt)
            } else {
                // Skipped so a favorite queried for another country is not replaced by this
                // country's row.
                null
            }
        }

        // With an empty services list, only the surviving favorites remain.
        insertAll(serialized)
    }
}
