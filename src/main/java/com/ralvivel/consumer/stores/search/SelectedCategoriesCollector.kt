/*
 * For each emitted category list, writes a title carrying the selected count into the view model's
 * state. It then copies the selection flags, matched by tag, onto the session's categories.
 */
package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.categories.CategoryItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SelectedCategoriesCollector(private val viewModel: StoreSearchViewModel) :
    FlowCollector<List<CategoryItem>> {

    override suspend fun emit(value: List<CategoryItem>) {
        val selectedCount = value.count { it.selected }
        // With 3 selected items the title is the store_categories_title string followed by " (3)".
        // With none selected it is the bare string.
        val title = if (selectedCount > 0) {
            viewModel.appContext.getString(R.string.store_categories_title) + " ($selectedCount)"
        } else {
            viewModel.appContext.getString(R.string.store_categories_title)
        }

        viewModel._state.update { currentUiState ->
            currentUiState.copy(
                title = title
            )
        }

        // An empty list leaves the session's selections untouched. Otherwise any session category
        // whose tag is missing from the list becomes deselected.
        if (value.isNotEmpty()) {
            viewModel.sessionVariables.categories.forEach { category ->
                category.selected = value.find { it.tag == category.tag }?.selected ?: false
            }
        }
    }
}
