/*
 * Implements StoreRepository by sending remote reads to StoreApiService and local cache reads and
 * writes to StoresDao; remote DTOs are converted to StoreEntity before they are returned, so
 * callers only deal with entities.
 */
package com.ralvivel.consumer.stores.data

import android.location.Location
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.models.stores.toStoreEntity
import com.ralvivel.consumer.stores.domain.StoreRepository
import com.ralvivel.shared.stores.impl.StoresDao
import javax.inject.Inject

class StoreRepositoryImpl @Inject constructor(
    private val dao: StoresDao,
    private val api: StoreApiService,
) : StoreRepository {

    override suspend fun getStores(
        userLocation: Location,
        realLocation: Location?,
        startingAfter: String?,
        endingBefore: String?,
        limit: Int,
    ): GenericListResponse<StoreEntity> {
        // The user location is always sent, while the real coordinates go out as null when
        // realLocation is absent.
        return api.getStores(
            lat = userLocation.latitude,
            lon = userLocation.longitude,
            realLat = realLocation?.latitude,
            realLon = realLocation?.longitude,
            startingAfter = startingAfter,
            endingBefore = endingBefore,
            limit = limit,
        ).run {
            // hasMore is copied as is, and a null data list stays null rather than becoming empty.
            GenericListResponse(
                hasMore = hasMore,
                data = data?.map { it.toStoreEntity() },
            )
        }
    }

    override suspend fun getLocalStores(latitude: Double, longitude: Double): List<StoreEntity> {
        return dao.getAllStores(latitude, longitude)
    }

    override suspend fun setLocalStores(stores: List<StoreEntity>) {
        dao.insert(stores)
    }

    /**
     * The cutoff timestamp is computed by the caller and handed to the DAO unchanged.
     */
    override suspend fun deleteOldLocalStores(currentTimeMinusAWeek: Long) {
        dao.deleteOldStores(currentTimeMinusAWeek)
    }

    /**
     * No language is passed, so the request uses the LocaleUtils default declared on getShopById.
     */
    override suspend fun getStoreById(id: String): StoreEntity {
        return api.getShopById(id).toStoreEntity()
    }
}
