/*
 * Builds the list shown once stores have loaded: two leading items, a sticky header, one row per
 * store, optional empty-state or loading rows, and a bottom spacer. invoke passes the list state
 * and a remembered content lambda to LazyColumn, and storesLoadedLazyList fills that scope in a
 * fixed order. The loader flag is read as the list is built, so the empty-state rows and the
 * loading row never appear together.
 */
package com.ralvivel.consumer.stores.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.contentcard.models.ContentCardUiState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.home.models.StoresState

private class StoresLoadedContentBody(
    private val listState: LazyListState,
    private val uiState: StoresState,
    private val contentCardUiState: ContentCardUiState,
    private val showHeaderDivider: State<Boolean>,
    private val showLoader: MutableState<Boolean>,
    private val fragment: StoresFragment,
) {

    @Composable
    fun BoxScope.invoke() {
        // The content lambda is remembered with fragment, contentCardUiState and uiState as keys,
        // so it is rebuilt only when one of those changes; showHeaderDivider and showLoader are
        // handed over as State objects and are not among the keys.
        LazyColumn(modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(bottom = dimensionResource(id = R.dimen.spacing_3)),
            content = remember<LazyListScope.() -> Unit>(fragment, contentCardUiState, uiState) {
                {
                    // this is the LazyListScope receiver of the lambda, passed on explicitly so
                    // the helper can add items to it.
                    storesLoadedLazyList(
                        uiState = uiState,
                        fragment = fragment,
                        contentCardUiState = contentCardUiState,
                        showHeaderDivider = showHeaderDivider,
                        showLoader = showLoader,
                        lazyColumn = this
                    )
                }
            })
    }

    /**
     * Items are added in display order; the sticky header stays pinned at the top while the store
     * rows below it scroll past.
     */
    private fun storesLoadedLazyList(
        uiState: StoresState,
        fragment: StoresFragment,
        contentCardUiState: ContentCardUiState,
        showHeaderDivider: State<Boolean>,
        showLoader: MutableState<Boolean>,
        lazyColumn: LazyListScope,
    ) {
        lazyColumn.item {
            StoresLoadedContentItem1(fragment)
        }
        lazyColumn.item {
            StoresLoadedContentItem2(contentCardUiState, fragment)
        }

        lazyColumn.stickyHeader {
            StoresLoadedContentStickyHeader(fragment, uiState, showHeaderDivider)
        }

        // Each store row is keyed by its id, so ids must be unique within uiState.stores, since
        // LazyColumn throws on a repeated key. With an empty store list no rows are added and the
        // header sits directly above whatever follows.
        lazyColumn.items(
            count = uiState.stores.size,
            key = { uiState.stores[it].id }
        ) {
            StoresLoadedContentStore(uiState, fragment, it)
        }

        // Empty-state rows are added only while no loader shows; both flags can be true at once,
        // giving the cashback message first and then the nearby-stores message.
        if (!showLoader.value && uiState.showEmptyCashback) {
            lazyColumn.item {
                StoresEmptyCashbackContent(
                    modifier = Modifier
                        .padding(
                            vertical = dimensionResource(id = R.dimen.spacing_3),
                            horizontal = dimensionResource(id = R.dimen.spacing_2)
                        )
                        .fillMaxWidth()
                )
            }
        }

        if (!showLoader.value && uiState.showEmptyNearbyStores) {
            lazyColumn.item {
                StoresEmptyNearbyStoresContent(
                    modifier = Modifier
                        .padding(
                            vertical = dimensionResource(id = R.dimen.spacing_3),
                            horizontal = dimensionResource(id = R.dimen.spacing_2)
                        )
                        .fillMaxWidth()
                )
            }
        }

        // The loading row follows the store rows and takes the place of the empty-state rows.
        if (showLoader.value) {
            lazyColumn.item {
                LoadingBox(modifier = Modifier.padding(
                    vertical = dimensionResource(id = R.dimen.spacing_4)
                ))
            }
        }

        // Trailing spacer adds bottom space equal to stores_nav_height, on top of the spacing_3
        // content padding, so the last row can scroll clear of that height.
        lazyColumn.item {
            Spacer(
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = com.ralvivel.stores.R.dimen.stores_nav_height))
            )
        }

    }

}
