/*
 * Renders one store row of the search results, selected by index into state.stores, and adds a
 * divider between consecutive rows. Taps on the row or on its image are reported as separate
 * actions that carry that store.
 */
package com.ralvivel.consumer.stores.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.presentation.composables.StoreItem
import com.ralvivel.consumer.stores.search.models.StoreSearchAction
import com.ralvivel.consumer.stores.search.models.StoreSearchState

internal class StoreSearchStoreItem(
    private val state: StoreSearchState,
    private val onAction: (StoreSearchAction) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The caller must pass an index in 0..stores.lastIndex, or this lookup throws.
        val store = state.stores[index]
        // animateItem lets the lazy list animate this row as it appears, disappears or moves.
        StoreItem(
            modifier = Modifier
                .fillMaxWidth()
                .animateItem(),
            store = store,
            onClick = { onAction(StoreSearchAction.OnStoreClick(store)) },
            onImageClick = { onAction(StoreSearchAction.OnStoreImageClick(store)) }
        )

        // No divider follows the last row: with three stores, indices 0 and 1 each draw one and
        // index 2 does not.
        if (index < state.stores.lastIndex)
            SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))
    }
}
