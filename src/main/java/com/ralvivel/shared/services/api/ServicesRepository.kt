/*
 * Contract for loading services per country, marking favorites, reading and updating a count of
 * new services, and clearing cached data; lists arrive as flows.
 */
package com.ralvivel.shared.services.api

import com.ralvivel.shared.services.api.models.Service
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ServicesRepository {
    fun getServices(country: String, forceRefresh: Boolean = false): Flow<List<Service>>
    fun getFavorites(): Flow<List<Service>>
    suspend fun setFavorite(serviceId: String, isFavorite: Boolean)
    val newServiceCount: StateFlow<Int>
    suspend fun updateNewServiceCount(count: Int)
    suspend fun clearCache()
}
