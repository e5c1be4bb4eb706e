/*
 * Loads one page of stores around a location, saves it locally and turns it into display models
 * sorted by distance. invoke fetches the page with the same location as both user and real
 * location, then stamps and inserts the entities through the DAO while each entity is prepared and
 * mapped in parallel. It returns those stores paired with a flag for whether another page exists.
 */
package com.ralvivel.consumer.stores.domain.usecases

import android.location.Location

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.stores.data.toStore
import com.ralvivel.consumer.stores.domain.StoreRepository
import com.ralvivel.consumer.stores.presentation.formatAddressForList
import com.ralvivel.shared.stores.impl.StoresDao

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetStoresUseCase @Inject constructor(
    private val repository: StoreRepository,
    private val sessionVariables: SessionVariables,
    val dao: StoresDao
) {

    suspend operator fun invoke(
        userLocation: Location,
        limit: Int,
        startingAfter: String?
    ): Pair<List<Store>, Boolean> = coroutineScope {
        val stores = repository.getStores(
            userLocation = userLocation,
            realLocation = userLocation,
            startingAfter = startingAfter,
            limit = limit
        )

        // A null data list counts as an empty page, so nothing is inserted and the more-pages flag
        // is false.
        val storesEntities = stores.data ?: emptyList()

        val updateLocalStoresDeferred = async {
            if (storesEntities.isNotEmpty()) {
                storesEntities.onEach {
                    it.updated = System.currentTimeMillis()
                }
                dao.insert(storesEntities)
            }
        }

        val storesDeferred = storesEntities.map { store ->
            async {
                prepare(store, userLocation)
                store.toStore()
            }
        }

        val storesList = storesDeferred.awaitAll().sortedBy { it.distance }
        // invoke returns only after the local insert finishes, and an insert failure is thrown
        // from here.
        updateLocalStoresDeferred.await()

        // An empty page ends paging even when the response reports more.
        return@coroutineScope storesList to (stores.hasMore && storesEntities.isNotEmpty())
    }

    fun prepare(store: StoreEntity, userLocation: Location) {
        // -1.0 marks a store without known coordinates
        val distance = if (store.location?.latitude != null && store.location?.longitude != null) {
            val storeLocationAndroid = Location("db").also {
                it.latitude = store.location?.latitude ?: 0.0
                it.longitude = store.location?.longitude ?: 0.0
            }
            // distanceTo gives metres as a Float, widened to Double for the entity.
            userLocation.distanceTo(storeLocationAndroid).toDouble()
        } else {
            -1.0
        }

        store.currentDistanceToStore = distance

        // Tags with no matching session category or a null name are dropped; tags ["food", "x"]
        // with only "food" named "Food" give "FOOD".
        val categories = store.categories.mapNotNull { category ->
            sessionVariables.categories.find { it.tag == category }?.name?.uppercase()
        }
        store.categoriesString = categories.joinToString(separator = ", ")
        store.addressString = store.formatAddressForList()
    }
}
