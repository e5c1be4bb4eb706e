/*
 * Renders one store row of the lazy stores list, chosen by index. Clicks on the row and on its
 * image send separate view-model actions carrying the store. A divider is drawn after every row
 * except the last. The item scope is passed in so the row can use item animation.
 */
package com.ralvivel.consumer.stores.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.stores.home.models.StoresState
import com.ralvivel.consumer.stores.presentation.composables.StoreItem
import com.ralvivel.consumer.resources.R

internal class StoresItemsContent(
    private val uiState: StoresState,
    private val fragment: StoresFragment,
) {
    @Composable
    operator fun invoke(
        items: LazyItemScope,
        index: Int,
    ) {
        with(fragment) {
            // `index` must lie within `uiState.stores`; an out-of-range index throws.
            val store = uiState.stores[index]
            val storeId = store.id
            StoreItem(
                store = store,
                onClick = {
                    viewModel.onUser(StoreAction.StoreItemClicked(store))
                },
                onImageClick = {
                    viewModel.onUser(StoreAction.StoreImageClicked(store))
                },
                modifier =
                    with(items) {
                        // `animateItem` is a `LazyItemScope` member, so the chain is built inside
                        // `with(items)`. The test tag is the store id, a constant 1 and the
                        // one-based position; for example, id "abc" at index 0 gives "abc_1_1".
                        Modifier
                            .maestroTag("%s_%d_%d".format(storeId, 1, index + 1))
                            .fillMaxWidth()
                            .animateItem()
                    },
            )
            // `lastIndex` is size minus one, so with 3 stores, indices 0 and 1 get a divider and
            // index 2 does not.
            if (index < uiState.stores.lastIndex) {
                // Uses the same spacing_4 horizontal inset as the sticky header's divider.
                SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))
            }
        }
    }
}
