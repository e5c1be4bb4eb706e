/*
 * Renders a dismissible content card as one lazy-list item of the stores screen, and only when the
 * card state says to show it. The class holds that state and the fragment, and `with(fragment)`
 * lets the body reach the fragment's `viewModel` and context. A click reports an action to the
 * view model and then opens the card's external URL in a custom tab. A dismissal reports a
 * separate action.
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

import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.contentcard.composables.ContentCard
import com.ralvivel.consumer.contentcard.models.ContentCardUiState
import com.ralvivel.consumer.resources.R

internal class StoresContentCardItem(
    private val contentCardUiState: ContentCardUiState,
    private val fragment: StoresFragment,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(fragment) {
            // When the flag is false nothing is emitted, not even the spacer, so the item takes no
            // height.
            if (contentCardUiState.showContentCard) {
                val onContentCardClick = {
                    val externalUrl = contentCardUiState.externalUrl
                    if (externalUrl.isNotEmpty()) {
                        // The click is reported before the browser tab is launched.
                        viewModel.onUser(StoreAction.OnContentCardClicked)
                        requireContext().openUrlInCustomTab(externalUrl)
                    }
                }
                ContentCard(
                    config = contentCardUiState.config,
                    onClick = onContentCardClick,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                ) {
                    // This trailing lambda is `ContentCard`'s last argument and reports a
                    // dismissal to the view model.
                    viewModel.onUser(StoreAction.OnContentCardDismissed)
                }
                // The gap below the card exists only while the card is shown.
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            }
        }
    }
}
