/*
 * Forwards the categories of every received state to the wrapped collector. It emits even when the
 * list is unchanged from the previous state.
 */
package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.stores.categories.CategoryItem
import com.ralvivel.consumer.stores.search.models.StoreSearchState
import kotlinx.coroutines.flow.FlowCollector

class SelectedCategoriesMappingCollector(private val collector: FlowCollector<List<CategoryItem>>) :
    FlowCollector<StoreSearchState> {

    override suspend fun emit(value: StoreSearchState) {
        collector.emit(value.categories)
    }
}
