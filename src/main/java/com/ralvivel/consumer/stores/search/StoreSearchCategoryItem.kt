/*
 * Renders the category row of the store search list from the shared StoreSearchState and reports a
 * tap as an OnCategoryItemClick action through the supplied callback.
 */
package com.ralvivel.consumer.stores.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.stores.search.components.CategoryActionItem
import com.ralvivel.consumer.stores.search.models.StoreSearchAction
import com.ralvivel.consumer.stores.search.models.StoreSearchState

internal class StoreSearchCategoryItem(
    private val state: StoreSearchState,
    private val onAction: (StoreSearchAction) -> Unit
) {

    /**
     * Declared as an extension on LazyItemScope, so it can be called only inside a lazy list item
     * block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        CategoryActionItem(
            title = state.categoryItemTitle,
            onClick = { onAction(StoreSearchAction.OnCategoryItemClick) }
        )
    }
}
