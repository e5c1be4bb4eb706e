/*
 * Declares local storage for services: per-country reads and refreshes, favorites, clearing, and
 * dropping an in-memory cache. Reads return Service, while refreshCountry takes ServiceEntity
 * rows.
 */
package com.ralvivel.shared.services.impl.sources

import com.ralvivel.shared.services.api.models.Service
import com.ralvivel.shared.services.impl.models.ServiceEntity

internal interface ServicesLocalDataSource {
    suspend fun getByCountry(country: String): List<Service>
    suspend fun refreshCountry(country: String, services: List<ServiceEntity>)
    fun invalidateMemoryCache()

    suspend fun getFavorites(): List<Service>
    suspend fun setFavorite(serviceId: String, isFavorite: Boolean)
    suspend fun clearAll()
}
