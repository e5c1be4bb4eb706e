/*
 * Chooses which body to draw inside the screen's inner padding: a loading indicator, the
 * no-location-permission content, or the loaded stores list. One modifier that fills the space and
 * applies the padding is built once and passed to whichever branch is chosen.
 */
package com.ralvivel.consumer.stores.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.contentcard.models.ContentCardUiState
import com.ralvivel.consumer.stores.home.models.StoresState

private class StoresScreenBody(
    private val uiState: StoresState,
    private val contentCardUiState: ContentCardUiState,
    private val listState: LazyListState,
    private val fragment: StoresFragment,
) {

    @Composable
    fun invoke(innerPadding: PaddingValues) {
        val modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)

        // Branches are checked in order, so loading wins even when permission is missing; the list
        // shows only when not loading and permission is granted.
        when {
            uiState.isLoading -> LoadingBox(
                modifier = modifier
            )
            uiState.locationPermissionGranted.not() -> fragment.NoLocationPermissionContent(
                contentCardUiState = contentCardUiState,
                modifier = modifier
            )
            else -> fragment.StoresLoadedContent(
                uiState = uiState,
                listState = listState,
                contentCardUiState = contentCardUiState,
                modifier = modifier
            )
        }
    }

}
