/*
 * Declares suspending store operations: fetching a page of stores around a location, looking one
 * up by id, and reading, saving and pruning locally kept stores.
 */
package com.ralvivel.consumer.stores.domain

import android.location.Location

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.stores.StoreEntity

interface StoreRepository {

    /**
     * Both cursors default to null and the limit to 50, so a first page needs only the two
     * locations.
     */
    suspend fun getStores(
        userLocation: Location,
        realLocation: Location?,
        startingAfter: String? = null,
        endingBefore: String? = null,
        limit: Int = 50
    ): GenericListResponse<StoreEntity>

    suspend fun getStoreById(id: String): StoreEntity?

    suspend fun getLocalStores(latitude: Double, longitude: Double): List<StoreEntity>

    suspend fun setLocalStores(stores: List<StoreEntity>)

    suspend fun deleteOldLocalStores(currentTimeMinusAWeek: Long)
}
