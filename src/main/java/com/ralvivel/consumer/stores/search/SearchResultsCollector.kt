/*
 * Turns each combined emission into the store list held in the view model's search state. An
 * emission holds the normalized query, the selected category names, the filter switches and the
 * store map. Every entity is mapped through toStore and toUiStore using the view model's context
 * and loyalty status. The view model's filter runs only when some criterion is active.
 */
package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.stores.data.toStore
import com.ralvivel.consumer.stores.data.toUiStore
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SearchResultsCollector(private val viewModel: StoreSearchViewModel) :
    FlowCollector<Pair<Triple<String, List<String>, Map<StoreFilterType, Boolean>>, Map<String, StoreEntity>>> {

    override suspend fun emit(value: Pair<Triple<String, List<String>, Map<StoreFilterType, Boolean>>, Map<String, StoreEntity>>) {
        val (searchQuery, selectedCategories, activeFilters) = value.first
        val storeMap = value.second
        // The list keeps the iteration order of storeMap.values, and nothing here sorts it.
        val stores = storeMap.values.map {
            it.toStore()
                .toUiStore(
                    context = viewModel.appContext,
                    loyaltyProgram = viewModel.loyaltyStatus,
                    searchQuery = searchQuery,
                    isSearching = selectedCategories.isNotEmpty()
                )
        }

        val storesToShow =
            if (searchQuery.isNotEmpty() || selectedCategories.isNotEmpty() || activeFilters.any { it.value }) {
                viewModel.filterStoresByQueryOrCategoryOrFilter(
                    stores,
                    searchQuery,
                    selectedCategories,
                    activeFilters
                )
            } else {
                stores
            }

        viewModel._state.update { currentUiState ->
            currentUiState.copy(
                stores = storesToShow,
                showLoader = if (storesToShow.size >= 10) false else currentUiState.showLoader
            )
        }
    }
}
