/*
 * Renders a horizontal carousel of wallet cards with a row of indicator dots beneath, and reports
 * card views, swipes, clicks and touch or scroll activity to the caller. The input cards are first
 * copied with per-type amount visibility, and that derived list drives both the pager's page count
 * and its item keys. One shared pager state is read by the cards, the fade alpha and the dots.
 * When a scroll settles on a different page, that page is compared with a remembered last settled
 * page to decide which actions to emit. Tapping a side card or a dot animates that same pager
 * state.
 */
package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.home.presentation.models.WalletCardData
import com.ralvivel.consumer.models.WalletType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Calls isUserInteracting from two independent sources, the pager scroll flag and the raw pointer
 * loop, so the caller can receive interleaved true and false values.
 */
@Composable
fun HomeWalletSection(
    cards: List<WalletCardData>,
    visibilityMap: Map<WalletType, Boolean>,
    initialWalletPage: Int,
    isAddMoneyLoading: Boolean,
    isUserInteracting: (Boolean) -> Unit,
    onUser: (HomeAction) -> Unit = {},
) {
    val visibleCards by remember(cards, visibilityMap) {
        // A wallet type missing from visibilityMap defaults to visible, so an empty map shows
        // amounts on every card.
        derivedStateOf { cards.map { it.copy(amountsVisible = visibilityMap[it.type] ?: true) } }
    }

    // The pageCount lambda reads visibleCards, so the page count follows that list; initialPage is
    // only used when the state is first created.
    val pagerState = rememberPagerState(
        initialPage = initialWalletPage,
        pageCount = { visibleCards.size },
    )
    val coroutineScope = rememberCoroutineScope()
    val isWalletScrolling = pagerState.isScrollInProgress

    // report the pager scrolling state to the caller
    LaunchedEffect(isWalletScrolling) {
        // Runs on first composition with the initial value (normally false) and again on every
        // change of the scroll flag.
        isUserInteracting(isWalletScrolling)
    }

    // Last settled page, used as the baseline for swipe direction; it changes only when a scroll
    // ends on a different page.
    var currentWalletPage by remember { mutableIntStateOf(initialWalletPage) }

    LaunchedEffect(Unit) {
        // Sends a one-time CardViewed for the starting card; if initialWalletPage is outside the
        // list, nothing is sent.
        visibleCards.getOrNull(initialWalletPage)?.type?.let { walletType ->
            onUser(HomeAction.CardViewed(walletType))
        }
    }

    LaunchedEffect(pagerState.isScrollInProgress) {
        // Acts only once scrolling has stopped. For example, settling from page 0 on page 2 emits
        // CarouselSwipedLeft(type0, type2) and then CardViewed(type2), because a higher index
        // counts as a left swipe.
        if (!pagerState.isScrollInProgress && pagerState.currentPage != currentWalletPage) {
            val currentPage = pagerState.currentPage
            val previousType = visibleCards.getOrNull(currentWalletPage)?.type
            val newType = visibleCards.getOrNull(currentPage)?.type
            // No actions are sent if either page lies outside the list or both pages share the
            // same wallet type.
            if (previousType != null && newType != null && previousType != newType) {
                if (currentPage > currentWalletPage) {
                    onUser(HomeAction.CarouselSwipedLeft(previousType, newType))
                } else {
                    onUser(HomeAction.CarouselSwipedRight(previousType, newType))
                }
                onUser(HomeAction.CardViewed(newType))
            }
            // Updated even when no action was sent, so the next comparison starts from the page
            // actually shown.
            currentWalletPage = currentPage
        }
    }

    // fades out as the current page slides away, reaching 0 at 30% scroll progress
    val scrollBasedAlpha by remember {
        // Example: an offset fraction of 0.15 gives 1 − 0.15/0.3 = 0.5, and any offset of 0.3 or
        // more gives 0. Every page receives this same value.
        derivedStateOf {
            (1f - abs(pagerState.currentPageOffsetFraction) / 0.3f).coerceIn(0f, 1f)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.spacing_4))
            .pointerInput(Unit) {
                // report touch interaction on the section to the caller
                awaitPointerEventScope {
                    while (true) {
                        // requireUnconsumed = false counts presses even after the pager has
                        // consumed them for dragging.
                        awaitFirstDown(requireUnconsumed = false)
                        isUserInteracting(true)
                        // Returns on either release or cancellation, so both cases report false.
                        waitForUpOrCancellation()
                        isUserInteracting(false)
                    }
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 44.dp),
            pageSpacing = dimensionResource(R.dimen.spacing_2),
            key = { index -> visibleCards[index].let { "${it.type.name}-${it.amountsVisible}" } },
        ) { page ->
            val isCurrent = pagerState.currentPage == page
            HomeWalletCard(
                data = visibleCards[page],
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // Only the centered card is exposed to accessibility services, so screen
                        // readers cannot reach the partly visible neighbours.
                        if (!isCurrent) hideFromAccessibility()
                    },
                alpha = scrollBasedAlpha,
                isAnyLoading = visibleCards[page].type == WalletType.BALANCE && isAddMoneyLoading,
                onClick = { walletType ->
                    if (pagerState.currentPage != page) {
                        // The first tap on a side card only scrolls it into place; a CardClicked
                        // action is sent only for the card already in the centre.
                        coroutineScope.launch { pagerState.animateScrollToPage(page) }
                    } else onUser(HomeAction.CardClicked(walletType))
                },
                onElementClick = { walletType, actionType ->
                    onUser(HomeAction.CardElementClicked(walletType, actionType))
                },
            )
        }

        // Shares pagerState with the pager, so the selected dot and dot taps stay in step with the
        // cards.
        PageIndicator(
            state = pagerState,
            list = visibleCards,
            onPageClick = { pageIndex ->
                coroutineScope.launch { pagerState.animateScrollToPage(pageIndex) }
            },
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.spacing_4)),
        )
    }
}

@Composable
private fun PageIndicator(
    state: PagerState,
    list: List<WalletCardData>,
    onPageClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
        verticalAlignment = Alignment.Top,
    ) {
        // One dot per pager page. The list is read with getOrNull, so a shorter list gives a title
        // fallback instead of a crash.
        repeat(state.pageCount) { iteration ->
            val color =
                if (state.currentPage == iteration) {
                    colorResource(R.color.surface_color_inverted)
                } else {
                    colorResource(R.color.surface_color_canvas)
                }

            val walletName = list.getOrNull(iteration)?.title ?: ""
            val isSelected = state.currentPage == iteration
            // The position is 1-based: the first dot of three is passed as 1 and 3.
            val description = stringResource(
                R.string.accessibility_home_carousel_indicator_label, walletName, iteration + 1, state.pageCount,
            )
            val stateSelected = stringResource(R.string.accessibility_home_carousel_indicator_state_selected)
            val stateNotSelected = stringResource(R.string.accessibility_home_carousel_indicator_state_not_selected)
            val hint = stringResource(R.string.accessibility_home_carousel_indicator_hint, walletName)

            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.spacing_2))
                    .clip(CircleShape)
                    .background(color)
                    .clickable(role = Role.Tab, onClick = { onPageClick(iteration) })
                    .semantics(mergeDescendants = false) {
                        contentDescription = description
                        selected = isSelected
                        stateDescription = if (isSelected) stateSelected else stateNotSelected
                        // A custom accessibility click action is added only to unselected dots;
                        // returning true reports the action as handled.
                        if (!isSelected) onClick(label = hint) {
                            onPageClick(iteration)
                            true
                        }
                    },
            )
        }
    }
}

@Suppress("ktlint:standard:naming")
@HmsPreview(
    heightDp = 1000,
)
@Composable
private fun HomeWalletSectionPreview() {
    // Uses preview card data with no visibility overrides, so every amount is shown, starting on
    // the first page.
    SatisTheme {
        HomeWalletSection(
            cards = walletCardListPreview,
            visibilityMap = emptyMap(),
            initialWalletPage = 0,
            isAddMoneyLoading = false,
            isUserInteracting = { },
        )
    }
}
