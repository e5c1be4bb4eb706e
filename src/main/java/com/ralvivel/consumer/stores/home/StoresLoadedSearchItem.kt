/*
 * Draws the search entry row of the loaded stores list. A click sends ClickOnSearch to the
 * fragment's view model.
 */
package com.ralvivel.consumer.stores.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.presentation.composables.SearchButton

/**
 * Renders the search entry point inside the loaded list.
 */
internal class StoresLoadedSearchItem(
    private val fragment: StoresFragment,
) {

    /**
     * The LazyItemScope receiver means Content can only be called from inside a lazy list item
     * block.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The button spans the full width, minus spacing_4 of padding on each side.
        SearchButton(
            onClick = { fragment.viewModel.onUser(action = StoreAction.ClickOnSearch) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
        )
        // This adds a spacing_3 gap below the button, inside the same list item.
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.spacing_3)))
    }
}
