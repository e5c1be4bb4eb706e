package com.ralvivel.consumer.home.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.home.presentation.composables.HomeBannersSection
import com.ralvivel.consumer.home.presentation.composables.HomeTransactionSection
import com.ralvivel.consumer.home.presentation.composables.NewChangesBottomSheet
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.home.presentation.models.HomeUiState
import com.ralvivel.consumer.resources.R

/**
 * Content of the home pull-to-refresh box: a loader while loading, otherwise the home list,
 * plus the new-changes bottom sheet when it has to be shown.
 */
internal class HomeScreenPullToRefreshContent(
    private val uiState: HomeUiState,
    private val lazyListState: LazyListState,
    private val onUser: (HomeAction) -> Unit,
    private val newChangesSheetState: SheetState,
    private val endTooltipJourney: () -> Unit,
    private val isWalletScrolling: MutableState<Boolean>,
) : @Composable BoxScope.() -> Unit {

    /**
     * Written as the BoxScope lambda body, so an instance can be passed directly as the
     * pull-to-refresh content.
     */
    @Composable
    override fun invoke(boxScope: BoxScope) {
        // While loading, the loader takes the place of the whole list, so lazyListState is tied to
        // no list until loading ends.
        if (uiState.isLoading) {
            LoadingBox(
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            // As a traversal group, accessibility services read all of the list's items before
            // moving to content outside it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .semantics { isTraversalGroup = true },
                state = lazyListState,
                contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.spacing_20)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This item is added only when visible, so every later item's index in
                // lazyListState moves by one with it.
                if (uiState.requiredActionsUiState.isVisible) {
                    item {
                        RequiredActionsItem(uiState, onUser)
                    }
                }

                item {
                    WalletItem(uiState, onUser, isWalletScrolling)
                }

                item {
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
                    // The empty state follows the Satistag feature flag, not whether any
                    // transactions exist.
                    HomeTransactionSection(
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                        transactionsUiState = uiState.transactionsUiState,
                        onUser = onUser,
                        onTransactionSeeAll = {
                            onUser(
                                HomeAction.TransactionSeeAllClicked,
                            )
                        },
                        shouldShowEmptyState = uiState.isSatistagFeatureActive,
                    )
                }
            }
        }

        // Sits outside the loading branch, so the sheet can show over the loader as well as over
        // the list. Closing it also ends the tooltip journey, while dismissing it only hides it.
        if (uiState.showNewChangesBottomSheet) {
            NewChangesBottomSheet(
                sheetState = newChangesSheetState,
                onBottomSheetClosed = {
                    onUser.invoke(HomeAction.HideNewChangesBottomSheet)
                    endTooltipJourney()
                },
                onBottomSheetDismissed = {
                    onUser.invoke(
                        HomeAction.HideNewChangesBottomSheet,
                    )
                },
            )
        }
    }
}
