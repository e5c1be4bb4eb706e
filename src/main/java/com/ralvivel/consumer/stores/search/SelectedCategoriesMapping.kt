/*
 * Exposes only the categories list of each state emitted by the source. Every call to collect
 * subscribes to the source flow again.
 */
package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.stores.categories.CategoryItem
import com.ralvivel.consumer.stores.search.models.StoreSearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedCategoriesMapping(private val source: Flow<StoreSearchState>) :
    Flow<List<CategoryItem>> {

    override suspend fun collect(collector: FlowCollector<List<CategoryItem>>) {
        source.collect(SelectedCategoriesMappingCollector(collector))
    }
}
