/*
 * Models the store search states as a sealed hierarchy, so a Kotlin `when` over them can be
 * exhaustive; objects signal toggles and classes carry the data for each change.
 */
package com.ralvivel.consumer.stores.search.old.models

import android.location.Address
import com.ralvivel.consumer.models.stores.StoreEntity

sealed class OldStoreSearchState {
    /**
     * The address may be null while the feature string is still supplied.
     */
    data class SetAddressString(val address: Address?, val feature: String, val isManualLocation: Boolean) : OldStoreSearchState()
    data object ShowLocationLoader : OldStoreSearchState()
    data object HideLocationLoader : OldStoreSearchState()
    data object ShowClearLocation : OldStoreSearchState()
    /**
     * A plain class, not a data class, so two Init instances with identical flags are never equal.
     */
    class Init(val cashbackFilterOn: Boolean, val queryInit: String?, val mealVoucherFilterOn: Boolean, val benefitFilterOn: Boolean, val bnplFilterOn: Boolean) : OldStoreSearchState()
    data object ShowLoader : OldStoreSearchState()
    data object ShowBirdLoader : OldStoreSearchState()
    data object HideBirdLoader : OldStoreSearchState()
    data object HideLoader : OldStoreSearchState()
    data object HideLocationSearchOld : OldStoreSearchState()
    /**
     * Callers that omit the last flag get false.
     */
    data class OldStoreListChange(val stores: List<StoreEntity>, val hasMore: Boolean, val isCgmEmptyLayoutAvailable: Boolean = false) : OldStoreSearchState()
    data class AddressListChange(val addresses: List<Address>) : OldStoreSearchState()
    /**
     * Pairs a list position with the replacement store.
     */
    data class UpdateOldStoreItem(val index: Int, val store: StoreEntity) : OldStoreSearchState()
    data object EnableInviteEmptyViewWhenCgmActive : OldStoreSearchState()
    /**
     * Plain class, so equality is by identity.
     */
    class CategoryClick(val query: String, val selectedCategoryCount: Int) : OldStoreSearchState()
    class CriteriaChanged(val query: String, val selectedCategoriesCount: Int) : OldStoreSearchState()

}
