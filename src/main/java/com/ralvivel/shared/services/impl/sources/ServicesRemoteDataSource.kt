package com.ralvivel.shared.services.impl.sources

import com.ralvivel.shared.services.impl.models.ServiceEntity

/**
 * Rows come back stamped with the country and a list position.
 */
internal interface ServicesRemoteDataSource {
    /**
     * Fetches services for [country] from the API.
     * Returns ready-to-persist [ServiceEntity] instances.
     */
    suspend fun getServices(country: String): List<ServiceEntity>
}
