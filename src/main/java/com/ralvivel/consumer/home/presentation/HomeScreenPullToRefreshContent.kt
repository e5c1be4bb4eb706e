/*
 * Renders the home screen body inside a pull-to-refresh box from one HomeUiState snapshot, showing
 * either a full-size loader or a lazy list of home sections. Every interaction from those sections
 * goes back to the caller through the single onUser callback as a HomeAction. The function creates
 * no state of its own: the list position and the bottom sheet state are owned and passed in by the
 * caller.
 */
package com.ralvivel.consumer.home.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.home.presentation.composables.HomeBannersSection
import com.ralvivel.consumer.home.presentation.composables.HomeRequiredActionsSection
import com.ralvivel.consumer.home.presentation.composables.HomeTransactionSection
import com.ralvivel.consumer.home.presentation.composables.HomeWalletSection
import com.ralvivel.consumer.home.presentation.composables.NewChangesBottomSheet
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.home.presentation.models.HomeUiState
import com.ralvivel.consumer.resources.R

/**
 * Content of the home pull-to-refresh box: a loader while loading, otherwise the home list,
 * plus the new-changes bottom sheet when it has to be shown.
 */
@Composable
internal fun BoxScope.HomeRefreshContent(
    uiState: HomeUiState,
    lazyListState: LazyListState,
    onUser: (HomeAction) -> Unit,
    newChangesSheetState: SheetState,
    endTooltipJourney: () -> Unit,
    onWalletScrolling: (Boolean) -> Unit,
) {
    // While loading, the LazyColumn is not composed at all, so lazyListState is not attached to
    // any list until isLoading turns false.
    if (uiState.isLoading) {
        LoadingBox(
            modifier = Modifier.fillMaxSize(),
        )
    } else {
        // The traversal group makes accessibility services read the list's children together
        // before moving to the other content in the box. The bottom padding of spacing_20 keeps
        // the last section clear of the bottom edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .semantics { isTraversalGroup = true },
            state = lazyListState,
            contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.spacing_20)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The required-actions item is added only when it is visible, and no item has a key.
            // Item positions therefore shift with visibility: the wallet is at index 1 when
            // required actions show and at index 0 when they do not.
            if (uiState.requiredActionsUiState.isVisible) {
                item {
                    HomeRequiredActionsSection(uiState = uiState.requiredActionsUiState, onUser = onUser)
                }
            }

            item {
                // onWalletScrolling is passed as isUserInteracting, so the caller receives a
                // Boolean each time the wallet section reports a change in user interaction.
                HomeWalletSection(
                    cards = uiState.walletCards,
                    visibilityMap = uiState.walletAmountsVisibleMap,
                    initialWalletPage = uiState.initialWalletPage,
                    isAddMoneyLoading = uiState.isAddMoneyLoading,
                    isUserInteracting = onWalletScrolling,
                    onUser = onUser,
                )
            }

            item {
                // Each banner callback maps to one fixed HomeAction that carries no arguments, so
                // the handler receiving onUser cannot tell which card or banner instance was used.
                HomeBannersSection(
                    campaignState = uiState.campaignState,
                    contentCardUiState = uiState.contentCardUiState,
                    onInviteFriendsBannerClick = {
                        onUser(HomeAction.InviteBannerClicked)
                    },
                    onCountdownBannerClick = {
                        onUser(HomeAction.CountdownBannerClicked)
                    },
                    onCountdownBannerFinish = {
                        onUser(HomeAction.CountdownBannerFinished)
                    },
                    onContentCardClick = {
                        onUser(HomeAction.ContentCardClicked)
                    },
                    onContentCardDismiss = {
                        onUser(HomeAction.ContentCardDismissed)
                    },
                )
            }
            item {
                // onUser is passed as onTransactionClicked without wrapping, so the transaction
                // section must build the HomeAction for a tapped transaction itself. Only this
                // section gets horizontal padding of spacing_4.
                HomeTransactionSection(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    recentTransactionsUiState = uiState.transactionsUiState,
                    onTransactionClicked = onUser,
                    onSeeAllClick = {
                        onUser(
                            HomeAction.TransactionSeeAllClicked,
                        )
                    },
                )
            }
        }
    }

    // Sits outside the loading branch, so the sheet can show over the loader as well as over
    // the list. Exploring also ends the tooltip journey, while dismissing it only hides it.
    if (uiState.showNewChangesBottomSheet) {
        // Both callbacks only send HideNewChangesBottomSheet, so the sheet leaves the composition
        // once uiState.showNewChangesBottomSheet becomes false. On explore, the hide action is
        // sent before endTooltipJourney runs.
        NewChangesBottomSheet(
            sheetState = newChangesSheetState,
            onExploreClick = {
                onUser.invoke(HomeAction.HideNewChangesBottomSheet)
                endTooltipJourney()
            },
            onDismiss = {
                onUser.invoke(
                    HomeAction.HideNewChangesBottomSheet,
                )
            },
        )
    }
}
