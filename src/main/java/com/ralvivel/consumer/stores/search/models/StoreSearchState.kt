/*
 * Holds the immutable UI state for the store search screen, covering location choice, categories
 * and filters, bottom sheet visibility, both search queries and the fetched store list, with
 * updates made through data class copy().
 */
package com.ralvivel.consumer.stores.search.models

import android.location.Address
import android.location.Location
import com.ralvivel.consumer.stores.categories.CategoryItem
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.home.models.UiStore

/**
 * The defaults describe the first render: showLoader and isFetchingStores start true so loading
 * shows before any stores arrive, selectedLocation stays null and locationPermissionGranted false
 * until set, and categoriesDraft is a separate list from categories.
 */
data class StoreSearchState(
    val locationItemTitle: String = "",
    val categoryItemTitle: String = "",
    val address: String = "",
    val addresses: List<Address> = emptyList(),
    val selectedLocation: Location? = null,
    val isManualLocation: Boolean = false,
    val categories: List<CategoryItem> = emptyList(),
    val categoriesDraft: List<CategoryItem> = emptyList(),
    val filters: Map<StoreFilterType, Boolean> = emptyMap(),
    val showLocationBottomSheet: Boolean = false,
    val showCategoriesBottomSheet: Boolean = false,
    val storeOrCategorySearchQuery: String = "",
    val locationSearchQuery: String = "",
    val isSearchingAddresses: Boolean = false,
    val stores: List<UiStore> = emptyList(),
    val showLoader: Boolean = true,
    val isFetchingStores: Boolean = true,
    val locationPermissionGranted: Boolean = false
)
