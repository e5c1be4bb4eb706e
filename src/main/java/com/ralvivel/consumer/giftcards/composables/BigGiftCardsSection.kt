/*
 * Renders a horizontally scrolling row of large featured gift cards under a title, driven by a
 * BigGiftCardsUiState and reporting user events through onAction. While state.isLoading is true,
 * the title and a fixed number of cards appear as skeleton placeholders; once loaded, each card
 * reads its data from state.list by index. One LazyListState feeds both the snapping fling and the
 * scroll tracking, so the first real scroll emits FeaturedCardsScrolled, and a card tap emits
 * CardClicked with isSmallCard false. The whole section disappears when loading has finished with
 * no cards.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.giftcards.home.BigGiftCardsUiState
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeAction
import com.ralvivel.consumer.giftcards.home.models.CardTagType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

import kotlin.ranges.coerceAtMost

/**
 * isLoyaltyEnabled is handed unchanged to every card, and modifier applies only to the outer
 * Column.
 */
@Composable
internal fun FeaturedCardsSection(
    state: BigGiftCardsUiState,
    onAction: (GiftCardsHomeAction) -> Unit,
    isLoyaltyEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // An empty list hides the section only after loading ends; while loading, placeholders are
    // drawn whatever the list holds.
    if (!state.isLoading && state.list.isEmpty()) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_8)))

        SkeletonContainer(
            state.isLoading,
            content = {
                Text(
                    text = stringResource(R.string.gift_cards_featured),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .skeletonable(
                            dimensionResource(R.dimen.spacing_20),
                            dimensionResource(R.dimen.spacing_6)
                        )
                        .maestroTag("gift_cards_featured_section_title"),
                    style = SatisTheme.typography.mosaicoTitleXs
                )
            }
        )

        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
        val listState = rememberLazyListState()

        // Reports only the first user scroll of the section
        var hasScrolled by remember { mutableStateOf(false) }
        // The effect restarts whenever isScrollInProgress flips, so it runs at the start and end
        // of each scroll. A scroll made while loading leaves hasScrolled false, so the first
        // scroll after loading is still reported.
        LaunchedEffect(listState.isScrollInProgress) {
            if (listState.isScrollInProgress && !hasScrolled && !state.isLoading) {
                hasScrolled = true
                onAction(GiftCardsHomeAction.FeaturedCardsScrolled)
            }
        }

        // Passing listState to rememberSnapFlingBehavior makes flings come to rest on an item, and
        // the same state drives the scroll check above.
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(
                start = dimensionResource(id = R.dimen.spacing_4),
                top = dimensionResource(id = R.dimen.spacing_3),
                end = dimensionResource(id = R.dimen.spacing_4)
            ),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
        ) {
            // Shows three placeholder cards while loading, otherwise at most ten: 14 cards give 10
            // items and 4 give 4. The first item gets zero start padding so only contentPadding
            // precedes it, and each later item gets spacing_2 as the gap.
            items(if (state.isLoading) 3 else state.list.size.coerceAtMost(10)) { index ->
                BigGiftCard(
                    modifier = Modifier.padding(
                        start = dimensionResource(id = if (index == 0) R.dimen.spacing_0 else R.dimen.spacing_2),
                    ),
                    imageUrl = if (state.isLoading) "" else state.list[index].imageUrl,
                    tagType = if (state.isLoading) CardTagType.None else state.list[index].tagType,
                    isLoyaltyEnabled = isLoyaltyEnabled,
                    isLoading = state.isLoading,
                    isTagLoading = state.isTagLoading,
                    isNavigationLoading = !state.isLoading && (state.list.getOrNull(index)?.isNavigationLoading == true),
                    label = if (!state.isLoading && index < state.list.size) state.list[index].label else "",
                    onClick = {
                        if (!state.isLoading && index < state.list.size) {
                            // The click is dropped while loading or when index falls outside
                            // state.list, so a placeholder never emits CardClicked.
                            onAction(
                                GiftCardsHomeAction.CardClicked(
                                    card = state.list[index],
                                    isSmallCard = false
                                )
                            )
                        }
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun FeaturedCardsSectionLoadingPreview() {
    SatisTheme {
    }
}

@Preview
@Composable
private fun FeaturedCardsSectionEmptyPreview() {
    SatisTheme {
    }
}
