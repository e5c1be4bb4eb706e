/*
 * Models the inputs a store search screen can report as a sealed set of values: lifecycle, store
 * and category clicks, location updates and manual address entry, filter changes, paging, and
 * results from a store detail screen. Because the set is sealed, a when over these values can be
 * exhaustive.
 */
package com.ralvivel.consumer.stores.search.old.models

import android.location.Address
import android.location.Location
import android.view.View

import androidx.core.util.Pair

import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity

sealed interface OldStoreSearchAction {
    /**
     * This is a plain class, so two instances with the same color are not equal, unlike the data
     * classes here.
     */
    class OnViewCreated(val color: Int) : OldStoreSearchAction
    data class MoveItemHigherCashbackQueue(val store: StoreEntity) : OldStoreSearchAction
    class OnClickOnStore(
        val store: StoreEntity,
        val query: String,
        val transitionViewPairs: List<Pair<View, String>>?,
    ) : OldStoreSearchAction

    class CategoryClick(val count: Int) : OldStoreSearchAction
    class UpdateLocation(val location: Location?) : OldStoreSearchAction
    class ResultFromStoreDetail(
        val resultCode: Int,
        val storeItem: Store,
    ) : OldStoreSearchAction

    data class ManualLocationSearch(val query: String) : OldStoreSearchAction
    data class ManualLocationChanged(val address: Address) : OldStoreSearchAction
    data object ManualLocationSelected : OldStoreSearchAction

    /**
     * The query may be null, and each of the four filter flags is set on its own.
     */
    data class SearchCriteriaChanged(
        val query: String?,
        val cashbackFilterOn: Boolean,
        val mealVoucherFilterOn: Boolean,
        val benefitFilterOn: Boolean,
        val bnplFilterOn: Boolean
    ) : OldStoreSearchAction

    data object LoadMore : OldStoreSearchAction

    data object RestoreCurrentLocation : OldStoreSearchAction
    data object OnLocationMissing : OldStoreSearchAction
}
