/*
 * Renders the location row of the store search list with the current address and a
 * manual-selection flag, and forwards the row tap and the reset tap as two distinct actions.
 */
package com.ralvivel.consumer.stores.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.stores.search.components.LocationActionItem
import com.ralvivel.consumer.stores.search.models.StoreSearchAction
import com.ralvivel.consumer.stores.search.models.StoreSearchState

internal class StoreSearchLocationItem(
    private val state: StoreSearchState,
    private val onAction: (StoreSearchAction) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // A row tap and a reset tap map to different actions, and isManualLocation is passed
        // straight through from state.
        LocationActionItem(
            title = state.locationItemTitle,
            address = state.address,
            onClick = { onAction(StoreSearchAction.OnLocationItemClick) },
            onClickReset = { onAction(StoreSearchAction.OnResetLocationClick) },
            isManuallySelected = state.isManualLocation
        )
    }
}
