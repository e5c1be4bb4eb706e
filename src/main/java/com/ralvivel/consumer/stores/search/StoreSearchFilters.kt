/*
 * Renders the filter section of the store search list, with equal spacing above and below, and
 * turns each filter tap into an OnFilterClick action that carries the tapped filter.
 */
package com.ralvivel.consumer.stores.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.search.components.StoreFilters
import com.ralvivel.consumer.stores.search.models.StoreSearchAction
import com.ralvivel.consumer.stores.search.models.StoreSearchState

internal class StoreSearchFilters(
    private val state: StoreSearchState,
    private val onAction: (StoreSearchAction) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The same spacing_3 dimension is used here and after the filters, so the gaps on both
        // sides match.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
        // The filter list is read from state on each recomposition, and the clicked filter is
        // passed on unchanged.
        StoreFilters(
            modifier = Modifier.fillMaxWidth(),
            filters = state.filters,
            onFilterClick = { onAction(StoreSearchAction.OnFilterClick(it)) }
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
    }
}
