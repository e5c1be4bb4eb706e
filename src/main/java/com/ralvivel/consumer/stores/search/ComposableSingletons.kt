/*
 * Holds two composable item lambdas, each an extension on LazyItemScope and built once as fields
 * of the object, so a lazy list can reuse the same instances as item content. Both take their
 * sizes and texts from the shared resources module, while the empty-state image comes from the
 * stores module's own R.
 */
package com.ralvivel.consumer.stores.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.list.EmptyListView
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.resources.R

// Shared list items of the store search screen: the empty state and the loading row.
internal object ComposableSingletons {
    /**
     * Puts a spacing_16 gap above the empty view, which spans the full width of the list.
     */
    @JvmField
    val emptyStoresItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_16)))
        EmptyListView(
            image = painterResource(id = com.ralvivel.consumer.stores.R.drawable.img_empty_nearby_stores),
            title = stringResource(id = R.string.pay_empty_shop_title),
            message = stringResource(id = R.string.pay_empty_shop),
            modifier = Modifier.fillMaxWidth()
        )
    }
    /**
     * Padding with a single value applies spacing_3 to all four edges of the full-width loading
     * box.
     */
    @JvmField
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        LoadingBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.spacing_3))
        )
    }
}
