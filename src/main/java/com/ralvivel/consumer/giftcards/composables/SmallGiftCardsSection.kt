/*
 * Shows a horizontal "buy again" row of small gift cards, or nothing at all when the state is
 * neither loading nor holding any cards. While loading, the title is wrapped in a skeleton and a
 * fixed number of placeholder cards is drawn. Once loaded, the row shows at most ten cards from
 * the state's list. User input leaves only through onAction: one scroll report on the first scroll
 * after loading, and a click action that carries the tapped card. Two previews compose the section
 * from a default home state and from an empty, not-loading state.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeAction
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeState
import com.ralvivel.consumer.giftcards.home.SmallGiftCardsUiState
import com.ralvivel.consumer.giftcards.home.models.CardTagType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Number of placeholder cards drawn while loading, whatever the list size.
 */
private const val LOADING_ITEMS_COUNT = 5
internal val TitleMinWidth = 120.dp

@Composable
fun BuyThemAgainSection(
    state: SmallGiftCardsUiState,
    onAction: (GiftCardsHomeAction) -> Unit,
    isLoyaltyEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The whole section is skipped when loading has finished with no cards, so no title, row or
    // scroll report appears for an empty result.
    if (state.isLoading || state.list.isNotEmpty()) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))

            // The title's skeleton has a minimum width and height, so it has a visible shape.
            SkeletonContainer(state.isLoading) {
                Text(
                    text = stringResource(R.string.gift_cards_buy_again),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .skeletonable(TitleMinWidth, dimensionResource(R.dimen.spacing_6))
                        .maestroTag("gift_cards_buy_again_section_title"),
                    style = SatisTheme.typography.mosaicoTitleXs
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // The list state is remembered across recompositions, so the scroll position and
            // isScrollInProgress survive state updates.
            val listState = rememberLazyListState()

            // Reports the first user scroll of the row only once
            val hasScrolled = remember {
                mutableStateOf(false)
            }
            // The effect restarts whenever isScrollInProgress flips, so the check runs at both the
            // start and the end of each scroll. The hasScrolled flag stops repeat reports. Scrolls
            // during loading neither report nor set the flag, so the first scroll after loading is
            // still reported. The flag lives in this composition and resets if the section is
            // removed and shown again.
            LaunchedEffect(listState.isScrollInProgress) {
                if (listState.isScrollInProgress && hasScrolled.value.not() && !state.isLoading) {
                    hasScrolled.value = true
                    onAction(GiftCardsHomeAction.BuyThemAgainScrolled)
                }
            }

            LazyRow(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.spacing_3)
                    ),
                state = listState,
                contentPadding = PaddingValues(
                    start = 0.dp,
                    top = 0.dp,
                    bottom = 0.dp,
                    end = dimensionResource(R.dimen.spacing_4)
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    space = dimensionResource(R.dimen.spacing_2)
                )
            ) {
                // While loading there are 5 items; otherwise the list length is capped at ten. For
                // example, 14 cards give 10 items and 3 cards give 3, so the count never exceeds
                // list.size.
                val loadingCount = if (state.isLoading) {
                    LOADING_ITEMS_COUNT
                } else {
                    state.list.take(10).size
                }
                // The first card gets spacing_4 start padding, matching the title's horizontal
                // padding. Later cards get spacing_2, which is added on top of the row's spacedBy
                // gap.
                items(loadingCount) { index ->
                    val spacingValue = if (index == 0) {
                        R.dimen.spacing_4
                    } else {
                        R.dimen.spacing_2
                    }
                    SmallGiftCard(
                        modifier = Modifier.padding(
                            start = dimensionResource(spacingValue)
                        ),
                        imageUrl = if (state.isLoading) {
                            ""
                        } else {
                            // Because the item count never exceeds list.size, each loaded index
                            // points at an existing card.
                            state.list[index].imageUrl
                        },
                        tagType = if (state.isLoading) {
                            // Placeholders get no tag and an empty image URL, and they are drawn
                            // as skeletons instead.
                            CardTagType.None
                        } else {
                            state.list[index].tagType
                        },
                        isLoyaltyEnabled = isLoyaltyEnabled,
                        shouldDisplaySkeleton =  state.isLoading,
                        isTagLoading =  state.isTagLoading,
                        isNavigationLoading = !state.isLoading &&
                                state.list.getOrNull(index)?.isNavigationLoading == true,
                        onClick = remember(state, index, onAction) {
                            {
                                // The lambda is remembered per state, index and onAction, so a new
                                // state builds a new lambda. The guard drops clicks on
                                // placeholders and on indices beyond the current list.
                                if (state.isLoading.not() && index < state.list.size) {
                                    onAction(
                                        GiftCardsHomeAction.CardClicked(
                                        state.list[index],
                                        isSmallCard = true
                                    ))
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Renders the section from the default home state's small-card state.
 */
@Preview(
    name = "BuyThemAgainSection - Loading",
    showBackground = true,
    backgroundColor = 0xffffffff
)
@Composable
private fun BuyThemAgainSectionLoadingPreview() {
    SatisTheme {
        BuyThemAgainSection(
            state = GiftCardsHomeState().smallGiftCardsUiState,
            isLoyaltyEnabled = false,
            onAction = {}
        )
    }
}

/**
 * With loading false and an empty list, the section composes nothing, so this preview shows only
 * the background.
 */
@Preview(name = "BuyThemAgainSection - Empty", showBackground = true, backgroundColor = 0xffffffff)
@Composable
private fun BuyThemAgainSectionEmptyPreview() {
    SatisTheme {
        BuyThemAgainSection(
            state = SmallGiftCardsUiState(isLoading = false, list = emptyList()),
            isLoyaltyEnabled = false,
            onAction = {}
        )
    }
}
