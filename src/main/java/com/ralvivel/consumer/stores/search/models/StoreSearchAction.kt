/*
 * Defines the closed set of user and lifecycle events a store search screen can emit, covering
 * location choice, category picking, text search, filters and paging. Events without data are
 * singleton objects, while those carrying a query, address, category, store or filter type are
 * data classes compared by value.
 */
package com.ralvivel.consumer.stores.search.models

import android.location.Address
import com.ralvivel.consumer.stores.categories.CategoryItem
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.home.models.UiStore

/**
 * Because the interface is sealed, a when over these actions can be exhaustive without an else
 * branch, so adding a case forces every such when to handle it.
 */
sealed interface StoreSearchAction {
    data object Init : StoreSearchAction
    data object OnBackClick : StoreSearchAction
    data object OnLocationGranted : StoreSearchAction
    data object NavigateToSettings : StoreSearchAction
    data object OnLocationItemClick : StoreSearchAction
    /**
     * Location queries and store-or-category queries are separate actions, so changes and clears
     * in each search field can be told apart.
     */
    data class OnLocationSearchQueryChanged(val query: String) : StoreSearchAction
    data object OnLocationSearchClear : StoreSearchAction
    data object OnResetLocationClick : StoreSearchAction
    data object OnSearchFromMapClick : StoreSearchAction
    data object HideLocationBottomSheet : StoreSearchAction
    data object OnCategoryItemClick : StoreSearchAction
    data class OnCategoryClick(val category: CategoryItem) : StoreSearchAction
    data class ManualLocationChanged(val address: Address) : StoreSearchAction
    data object OnConfirmCategoriesClick : StoreSearchAction
    data object OnResetCategoriesClick : StoreSearchAction
    data object HideCategoriesBottomSheet : StoreSearchAction
    data class OnStoreClick(val store: UiStore) : StoreSearchAction
    data class OnStoreImageClick(val store: UiStore) : StoreSearchAction
    data class OnStoreOrCategorySearchQueryChanged(val query: String) : StoreSearchAction
    data object OnStoreOrCategorySearchClear : StoreSearchAction
    data class OnFilterClick(val type: StoreFilterType) : StoreSearchAction
    data object LoadMoreStores : StoreSearchAction
    data object OnResume : StoreSearchAction
}
